// Stand-in for the device's GL surface under Robolectric, which has no EGL: the view keeps its
// renderer and runs it on the main looper (created, changed, then a frame every 16 ms while
// resumed) with a GL10 that only names its version.
package shadows;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowSurfaceView {
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class},
            (proxy, method, args) ->
                    method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GLSurfaceView.Renderer renderer;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            renderer.onDrawFrame(GL);
            handler.postDelayed(this, 16);
        }
    };

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    @Implementation
    protected void surfaceCreated(SurfaceHolder holder) {
        // The EGLConfig is null here, unlike on a device.
        renderer.onSurfaceCreated(GL, null);
    }

    @Implementation
    protected void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        renderer.onSurfaceChanged(GL, width, height);
    }


    @Implementation
    protected void onResume() {
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    @Implementation
    protected void onPause() {
        handler.removeCallbacks(frame);
    }


    /**
     * Does nothing, unlike GLSurfaceView, which asks its GL thread for a frame; here frames come
     * only from the 16 ms loop.
     */
    @Implementation
    protected void requestRender() {
    }

}
