package app.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PixelHeartWallpaperTest {
    private PixelHeartWallpaperService service;
    private WallpaperService.Engine engine;
    private PixelHeartWallpaper wallpaper;
    private SharedPreferences settings;

    @Before
    public void storeSettings() {
        settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit().putString("size", "16").commit();
    }

    /** Starts the service and its engine as the system does: create, an 800x480 surface, visible. */
    private void start() {
        service = Robolectric.setupService(PixelHeartWallpaperService.class);
        wallpaper = (PixelHeartWallpaper) service.listener;
        engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceChanged(null, 0, 800, 480);
        engine.onVisibilityChanged(true);
        frames(50);
    }

    private void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Begins behind the package checks: the background from textures/background.jpg, running. */
    private void run() {
        wallpaper.assets.backgroundTexture = new l1.l_2(
                new f1.b_2(h1.f_2.e.a("textures/background.jpg"), null, null, false, 0));
        wallpaper.setupScene();
        wallpaper.state = PixelHeartWallpaper.State.Running;
    }

    private Particle particleAt(int column, int row) {
        return wallpaper.particles[row * (int) (f1.d_2.b() / wallpaper.cellSize + 1) + column];
    }

    private void touch(int action, float x, float y) {
        engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void change(String key, Object value) {
        SharedPreferences.Editor editor = settings.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
        wallpaper.state = PixelHeartWallpaper.State.Running;
        wallpaper.onSharedPreferenceChanged(settings, key);
    }

    @Test
    public void startLoadsReadsSettingsTakesTouchesAndStaysInSetup() {
        settings.edit().putString("size", "24").commit();
        start();
        assertEquals(1, wallpaper.assets.backgroundTexture.l().f().l());
        assertEquals(24, wallpaper.cellSize, 0);
        assertSame(wallpaper, h1.f_2.d.processor);
        assertEquals(PixelHeartWallpaper.State.Setup, wallpaper.state);
        assertNull(wallpaper.particles);
    }

    @Test
    public void sceneHasAParticleACellColouredFromTheBackground() {
        start();
        wallpaper.setupScene();
        assertEquals(1581, wallpaper.particles.length);
        assertEquals(800, particleAt(50, 30).a.f, 0);
        assertEquals(480, particleAt(50, 30).a.g, 0);
        for (Particle particle : wallpaper.particles) {
            assertTrue(particle.invisible);
        }

        run();
        // The 16x16 background fills the middle 480x480; the tint is colour "1".
        Particle middle = particleAt(25, 15);
        assertFalse(middle.invisible);
        assertEquals(0x30 / 255f * 1f, middle.red, 0.03f);
        assertEquals(0x60 / 255f * 0x50 / 255f, middle.green, 0.03f);
        assertEquals(0xc0 / 255f * 0x8e / 255f, middle.blue, 0.03f);
        assertTrue(particleAt(0, 15).invisible);

        RuntimeEnvironment.setQualifiers("+port");
        engine.onSurfaceChanged(null, 0, 480, 800);
        run();
        assertEquals(1581, wallpaper.particles.length);
        assertEquals(480, particleAt(30, 50).a.f, 0);
        assertEquals(800, particleAt(30, 50).a.g, 0);
    }

    @Test
    public void framesMoveWithTheTiltPulseAndDrawTheVisible() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        start();
        run();
        Particle middle = particleAt(25, 15);
        float scale = middle.currentScale;
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 2, 0}).build());
        frames(200);

        // Landscape at rotation 0: gravity is (-y, x) times the tilt strength.
        assertEquals(-20, wallpaper.gravity.f, 0);
        assertEquals(10, wallpaper.gravity.g, 0);
        assertTrue(middle.a.f > middle.home.f);
        assertTrue(middle.a.g < middle.home.g);
        assertNotEquals(scale, middle.currentScale, 0);
        int visible = 0;
        for (Particle particle : wallpaper.particles) {
            visible += particle.invisible ? 0 : 1;
        }
        assertTrue(visible > 0 && visible < wallpaper.particles.length);
        assertEquals(visible, wallpaper.batch.quads);

        // Each frame clears the screen to the chosen background colour, "2" being 0xff0000ff.
        float[][] clear = new float[1][];
        h1.f_2.h = new h1.e_2() {
            @Override
            public void glClearColor(float red, float green, float blue, float alpha) {
                clear[0] = new float[] {red, green, blue, alpha};
            }
        };
        change("bg_color", "2");
        frames(50);
        assertArrayEquals(new float[] {1, 0, 0, 1}, clear[0], 0);

        change("parallax", false);
        frames(200);
        assertEquals(0, wallpaper.gravity.f, 0);
        wallpaper.setupScene();
        frames(100);
        assertEquals(particleAt(25, 15).home.f, particleAt(25, 15).a.f, 0);
    }

    @Test
    public void gravityFollowsTheDisplayRotation() {
        start();
        run();
        h1.f_2.d.accelerometerX = 1;
        h1.f_2.d.accelerometerY = 2;
        WindowManager windows = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // A landscape screen: at 90 and 270 the device is a portrait one turned, so it takes the
        // portrait table, and gravity follows the screen, not the device.
        int[][] expected = {{-20, 10}, {-20, 10}, {20, -10}, {20, -10}};
        int[] rotations = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180,
                Surface.ROTATION_270};
        for (int i = 0; i < rotations.length; i++) {
            shadowOf(windows.getDefaultDisplay()).setRotation(rotations[i]);
            frames(50);
            assertEquals(expected[i][0], wallpaper.gravity.f, 0);
            assertEquals(expected[i][1], wallpaper.gravity.g, 0);
        }
    }

    @Test
    public void touchPushesNearbyTargetsAwayAndReleaseSendsThemHome() {
        start();
        run();
        // Screen (400, 100) is world (400, 380), next to the particle at (400, 384).
        touch(MotionEvent.ACTION_DOWN, 400, 100);
        Particle near = particleAt(25, 24);
        assertEquals(60, Math.hypot(near.target.f - near.home.f, near.target.g - near.home.g), 0.01);
        assertTrue(near.target.g > near.home.g);
        assertEquals(particleAt(25, 6).home.g, particleAt(25, 6).target.g, 0);

        touch(MotionEvent.ACTION_UP, 400, 100);
        assertEquals(near.home.g, near.target.g, 0);

        change("touch", false);
        touch(MotionEvent.ACTION_DOWN, 400, 100);
        assertEquals(near.home.g, near.target.g, 0);
    }

    @Test
    public void settingsScreenStoresWhatTheWallpaperReadsAtItsNextStart() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        ((ListPreference) activity.findPreference("fps")).setValue("60");
        ((ListPreference) activity.findPreference("size")).setValue("24");
        start();
        assertEquals(16, wallpaper.frameDelayMillis);
        assertEquals(24, wallpaper.cellSize, 0);
    }

    @Test
    public void eachSettingAppliesAtOnceOrAsksForARebuild() {
        start();
        change("fps", "15");
        assertEquals(66, wallpaper.frameDelayMillis);
        change("bg_color", "2");
        assertEquals(0, wallpaper.backgroundColor.b, 0);
        change("speed", "2");
        assertEquals(2, wallpaper.speed, 0);
        change("touch", false);
        assertFalse(wallpaper.touchEnabled);
        change("parallax", false);
        assertFalse(wallpaper.parallaxEnabled);
        assertEquals(PixelHeartWallpaper.State.Running, wallpaper.state);

        change("size", "8");
        assertEquals(8, wallpaper.cellSize, 0);
        assertEquals(PixelHeartWallpaper.State.Setup, wallpaper.state);
        change("color", "3");
        assertEquals(0x00ff00ff, ColorPalette.color);
        assertEquals(PixelHeartWallpaper.State.Setup, wallpaper.state);
        change("smooth", false);
        assertEquals(PixelHeartWallpaper.State.Setup, wallpaper.state);
    }

    @Test
    public void resizeAsksForARebuildOnlyAfterAnOrientationChange() {
        start();
        wallpaper.state = PixelHeartWallpaper.State.Running;
        engine.onSurfaceChanged(null, 0, 800, 480);
        assertEquals(PixelHeartWallpaper.State.Running, wallpaper.state);

        RuntimeEnvironment.setQualifiers("+port");
        engine.onSurfaceChanged(null, 0, 480, 800);
        assertEquals(PixelHeartWallpaper.State.Setup, wallpaper.state);
    }
}
