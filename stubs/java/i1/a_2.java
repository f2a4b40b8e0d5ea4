// Stand-in for the game engine's live wallpaper service: Android's WallpaperService drives the
// listener (create, resize, frames, touches, accelerometer, offsets, pause, resume, dispose); it
// renders nothing itself.
package i1;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class a_2 extends WallpaperService {
    public static final long FRAME_DELAY_MILLIS = 16;

    public h1.b_2 listener;
    public boolean created;

    public abstract void onCreateApplication();

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateApplication();
    }

    public void initialize(h1.b_2 listener) {
        this.listener = listener;
        h1.f_2.b = new h1.a_2();
        h1.f_2.d = new h1.h_2(this);
        h1.f_2.e = new h1.c_2(getAssets());
        h1.f_2.h = new h1.e_2();
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    public class WallpaperEngine extends Engine implements SensorEventListener, Runnable {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        public long lastFrameMillis;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            h1.f_2.b.width = width;
            h1.f_2.b.height = height;
            if (!created) {
                created = true;
                listener.k();
            }
            listener.i(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(this);
            sensors.unregisterListener(this);
            if (!visible) {
                listener.e();
                return;
            }
            Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
            listener.j();
            lastFrameMillis = SystemClock.uptimeMillis();
            handler.post(this);
        }

        /** One frame; it posts the next. */
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            h1.f_2.b.deltaTime = (now - lastFrameMillis) / 1000f;
            lastFrameMillis = now;
            if (created) {
                listener.q();
            }
            handler.postDelayed(this, FRAME_DELAY_MILLIS);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            h1.i_2 processor = h1.f_2.d.processor;
            if (processor == null) {
                return;
            }
            int index = event.getActionIndex();
            int x = (int) event.getX(index);
            int y = (int) event.getY(index);
            int pointer = event.getPointerId(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.a(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    processor.l(x, y, pointer);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.d(x, y, pointer, 0);
                    break;
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            if (listener instanceof q_2) {
                ((q_2) listener).b(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset,
                        yPixelOffset);
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            h1.f_2.d.accelerometerX = event.values[0];
            h1.f_2.d.accelerometerY = event.values[1];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(this);
            sensors.unregisterListener(this);
            listener.n();
            super.onDestroy();
        }
    }
}
