/*
 * Drives the whole live wallpaper under Robolectric. The service is created and its engine goes
 * through create, an 800x480 landscape surface and visibility, then the main looper is advanced to
 * run libGDX's frames. The shadows let the GL backend start with no real GPU. Tests read the
 * wallpaper's public fields to check settings loading, the particle grid from setupScene, gravity
 * from tilt in each display rotation, and touch targets. They also check whether each preference
 * change applies at once or sends the state back to Setup.
 */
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

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.Texture;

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
import org.robolectric.util.ReflectionHelpers;

import shadows.ShadowAndroidGraphics;
import shadows.ShadowGLES20;
import shadows.ShadowGLSurfaceView;
import shadows.ShadowWallpaperEngine;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", instrumentedPackages = "com.badlogic.gdx.backends.android",
        shadows = {ShadowGLSurfaceView.class, ShadowAndroidGraphics.class, ShadowGLES20.class,
                ShadowWallpaperEngine.class})
public class PixelHeartWallpaperTest {
    private PixelHeartWallpaperService service;
    private WallpaperService.Engine engine;
    private PixelHeartWallpaper wallpaper;
    private SharedPreferences settings;
    // The shadowed sensor manager; tilt sends fake accelerometer events through it to whatever
    // listeners the wallpaper registered.
    private SensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void storeSettings() {
        // This is the same file that SettingsActivity writes, so values put here are the ones the
        // wallpaper reads at start.
        settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A 16-pixel cell is the baseline the grid numbers below depend on: 1581 particles, with
        // column 25 at x 400.
        settings.edit().putString("size", "16").commit();
        sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
    }

    /** Starts the service and its engine as the system does: create, an 800x480 surface, visible. */
    private void start() {
        service = Robolectric.setupService(PixelHeartWallpaperService.class);
        engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, 800, 480);
        // The engine's isVisible reads this framework field, which the test never sets, so it is
        // forced true to match the visibility call that follows.
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
        // 50 ms of frames ensures loading and settings reading are done before any test inspects
        // the wallpaper.
        frames(50);
        wallpaper = (PixelHeartWallpaper) service.getLiveWallpaper().getApplicationListener();
    }

    // z is always 0, and only x and y feed the gravity checks.
    private void tilt(float x, float y) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, 0}).build());
    }

    private void frames(long millis) {
        // Advances Robolectric's clock on the main looper, running the frames and callbacks due in
        // that time; without this call nothing moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Begins behind the package checks: the background from textures/background.jpg, running. */
    private void run() {
        // Replaces the background that start loaded, which the first test shows is 1 pixel wide,
        // with the 16x16 test image whose colours the scene test checks.
        wallpaper.assets.backgroundTexture = new Texture(new AssetTextureData(
                Gdx.files.internal("textures/background.jpg"), null, null, false, 0));
        // Builds the particles, which stay null until this runs, then forces Running.
        wallpaper.setupScene();
        wallpaper.state = PixelHeartWallpaper.State.Running;
    }

    private Particle particleAt(int column, int row) {
        // Mirrors the grid layout: one column per cell plus one for the far edge, stored row by
        // row. Example: 800/16+1 = 51 columns, so (25, 15) is at index 15*51+25 = 790.
        int columns = (int) (VirtualScreen.getWidth() / wallpaper.cellSize + 1);
        return wallpaper.particles[row * columns + column];
    }

    private void touch(int action, float x, float y) {
        engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // libGDX hands queued input to the listener during a frame, so 20 ms of frames lets the
        // event be handled.
        frames(20);
    }

    private void change(String key, Object value) {
        SharedPreferences.Editor editor = settings.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
        // Running is forced first so that a setting which asks for a rebuild shows up as a fall
        // back to Setup; the listener is then called directly instead of waiting for the
        // preference system.
        wallpaper.state = PixelHeartWallpaper.State.Running;
        wallpaper.onSharedPreferenceChanged(settings, key);
    }

    @Test
    public void startLoadsReadsSettingsTakesTouchesAndStaysInSetup() {
        // This overrides the 16 from @Before, so the value that gets loaded can be told apart from
        // the seeded one.
        settings.edit().putString("size", "24").commit();
        start();
        assertEquals(1,
                wallpaper.assets.backgroundTexture.getTextureData().consumePixmap().getWidth());
        assertEquals(24, wallpaper.cellSize, 0);
        // The wallpaper registers itself as libGDX's input processor during start.
        assertSame(wallpaper, Gdx.input.getInputProcessor());
        // Start alone never leaves Setup, and particles stay null until setupScene runs.
        assertEquals(PixelHeartWallpaper.State.Setup, wallpaper.state);
        assertNull(wallpaper.particles);
    }

    @Test
    public void sceneHasAParticleACellColouredFromTheBackground() {
        start();
        run();
        // 800/16+1 = 51 columns times 480/16+1 = 31 rows.
        assertEquals(1581, wallpaper.particles.length);
        // The last particle sits exactly on the far corner, because a position is its column and
        // row times 16.
        assertEquals(800, particleAt(50, 30).position.x, 0);
        assertEquals(480, particleAt(50, 30).position.y, 0);
        // The 16x16 background fills the middle 480x480; the tint is colour "1".
        Particle middle = particleAt(25, 15);
        assertFalse(middle.invisible);
        // Each channel is the background pixel's value times the tint's, both scaled to 0..1; the
        // loose delta allows for JPEG error in the image.
        assertEquals(0x30 / 255f * 1f, middle.red, 0.03f);
        assertEquals(0x60 / 255f * 0x50 / 255f, middle.green, 0.03f);
        assertEquals(0xc0 / 255f * 0x8e / 255f, middle.blue, 0.03f);
        // Column 0 lies left of the centred 480-wide image, which spans x 160 to 640, so it has no
        // pixel to take a colour from.
        assertTrue(particleAt(0, 15).invisible);

        // Both the qualifiers and the surface turn to portrait, and run then rebuilds for the new
        // size.
        RuntimeEnvironment.setQualifiers("+port");
        engine.onSurfaceChanged(null, 0, 480, 800);
        run();
        // The count is the same in portrait: 31 columns by 51 rows, and particleAt now uses 31
        // columns.
        assertEquals(1581, wallpaper.particles.length);
        assertEquals(480, particleAt(30, 50).position.x, 0);
        assertEquals(800, particleAt(30, 50).position.y, 0);
    }

    @Test
    public void framesMoveWithTheTiltPulseAndDrawTheVisible() {
        start();
        run();
        Particle middle = particleAt(25, 15);
        // Read before tilting, so the assert below shows the pulse changed the scale during the
        // frames.
        float scale = middle.currentScale;
        tilt(1, 2);
        frames(200);

        // A portrait device turned to 90 degrees: gravity is (-y, x) times the tilt strength.
        assertEquals(-20, wallpaper.gravity.x, 0);
        assertEquals(10, wallpaper.gravity.y, 0);
        // The displacement has the opposite sign to gravity on both axes: gravity x is -20 while
        // the particle moves right of home.
        assertTrue(middle.position.x > middle.home.x);
        assertTrue(middle.position.y < middle.home.y);
        assertNotEquals(scale, middle.currentScale, 0);
        int visible = 0;
        for (Particle particle : wallpaper.particles) {
            visible += particle.invisible ? 0 : 1;
        }
        // Some particles draw but not all, because those outside the image stay invisible.
        assertTrue(visible > 0 && visible < wallpaper.particles.length);
        // maxSpritesInBatch is the largest single flush, so equality means every visible particle
        // went into one batch and no invisible one did.
        assertEquals(visible, wallpaper.batch.maxSpritesInBatch);

        // Each frame clears the screen to the chosen background colour, "2" being 0xff0000ff.
        float[][] clear = new float[1][];
        // Only glClearColor is overridden, to capture its arguments; all other GL calls still go
        // to AndroidGL20.
        Gdx.gl = new AndroidGL20() {
            @Override
            public void glClearColor(float red, float green, float blue, float alpha) {
                clear[0] = new float[] {red, green, blue, alpha};
            }
        };
        change("bg_color", "2");
        frames(50);
        assertArrayEquals(new float[] {1, 0, 0, 1}, clear[0], 0);

        // With parallax off, gravity drops to zero within the next frames.
        change("parallax", false);
        frames(200);
        assertEquals(0, wallpaper.gravity.x, 0);
        // A rebuild puts particles back at home, and with no gravity they stay there through 100
        // ms of frames.
        wallpaper.setupScene();
        frames(100);
        assertEquals(particleAt(25, 15).home.x, particleAt(25, 15).position.x, 0);
    }

    @Test
    public void gravityFollowsTheScreenWhateverTheDevicesNaturalOrientation() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        // A landscape screen at 90 degrees when the surface is made is a portrait device turned,
        // at 0 a landscape device; each takes its own table, and gravity follows the screen.
        int[][] expected = {{10, 20}, {-20, 10}, {-10, -20}, {20, -10}};
        int[] rotations = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180,
                Surface.ROTATION_270};
        // Both natural orientations must give the same table, because gravity is expressed in
        // screen terms.
        for (int natural : new int[] {Surface.ROTATION_90, Surface.ROTATION_0}) {
            shadowOf(windows.getDefaultDisplay()).setRotation(natural);
            start();
            run();
            tilt(1, 2);
            for (int i = 0; i < rotations.length; i++) {
                // Only the display rotation changes after start, and 50 ms of frames lets the
                // wallpaper pick it up.
                shadowOf(windows.getDefaultDisplay()).setRotation(rotations[i]);
                frames(50);
                // The tilt (1, 2) times 10 turns a quarter at each step: (10, 20), (-20, 10),
                // (-10, -20), (20, -10).
                assertEquals(expected[i][0], wallpaper.gravity.x, 0);
                assertEquals(expected[i][1], wallpaper.gravity.y, 0);
            }
        }
    }

    @Test
    public void touchPushesNearbyTargetsAwayAndReleaseSendsThemHome() {
        start();
        run();
        // Screen (400, 100) is world (400, 380), next to the particle at (400, 384).
        touch(MotionEvent.ACTION_DOWN, 400, 100);
        // Column 25, row 24 is the particle at (400, 384), 4 px above the touch point in world
        // terms.
        Particle near = particleAt(25, 24);
        // The push sets the target exactly 60 px from home, in the direction away from the touch.
        assertEquals(60, Math.hypot(near.target.x - near.home.x, near.target.y - near.home.y), 0.01);
        assertTrue(near.target.y > near.home.y);
        // Row 6, at y 96, is far from the touch, so its target stays at home.
        assertEquals(particleAt(25, 6).home.y, particleAt(25, 6).target.y, 0);

        touch(MotionEvent.ACTION_UP, 400, 100);
        // Releasing the touch sets targets back to home.
        assertEquals(near.home.y, near.target.y, 0);

        change("touch", false);
        touch(MotionEvent.ACTION_DOWN, 400, 100);
        // With touch turned off, a new press leaves the targets alone.
        assertEquals(near.home.y, near.target.y, 0);
    }

    @Test
    public void settingsScreenStoresWhatTheWallpaperReadsAtItsNextStart() {
        // Values set through the preference widgets are written to the same "settings" file the
        // wallpaper reads.
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        ((ListPreference) activity.findPreference("fps")).setValue("60");
        ((ListPreference) activity.findPreference("size")).setValue("24");
        start();
        // 60 fps gives a 16 ms delay: 1000/60 truncated.
        assertEquals(16, wallpaper.frameDelayMillis);
        // The 24 from the screen replaces the seeded 16, which shows the write reached the file.
        assertEquals(24, wallpaper.cellSize, 0);
    }

    @Test
    public void eachSettingAppliesAtOnceOrAsksForARebuild() {
        start();
        change("fps", "15");
        // 1000/15 = 66.67, truncated to 66.
        assertEquals(66, wallpaper.frameDelayMillis);
        change("bg_color", "2");
        // Colour "2" has no blue, so b reads 0 straight after the change.
        assertEquals(0, wallpaper.backgroundColor.b, 0);
        change("speed", "2");
        assertEquals(2, wallpaper.speed, 0);
        change("touch", false);
        assertFalse(wallpaper.touchEnabled);
        change("parallax", false);
        assertFalse(wallpaper.parallaxEnabled);
        // fps, background colour, speed, touch and parallax all apply without leaving Running.
        assertEquals(PixelHeartWallpaper.State.Running, wallpaper.state);

        // Size, tint colour and smoothing each send the state back to Setup so that the grid is
        // rebuilt.
        change("size", "8");
        assertEquals(8, wallpaper.cellSize, 0);
        assertEquals(PixelHeartWallpaper.State.Setup, wallpaper.state);
        change("color", "3");
        // The tint is held in the static ColorPalette.color, not on the wallpaper.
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
        // The same size in the same orientation asks for no rebuild.
        assertEquals(PixelHeartWallpaper.State.Running, wallpaper.state);

        RuntimeEnvironment.setQualifiers("+port");
        engine.onSurfaceChanged(null, 0, 480, 800);
        // Only when the orientation has turned does the resize send the state back to Setup.
        assertEquals(PixelHeartWallpaper.State.Setup, wallpaper.state);
    }
}
