/*
 * Prints the wallpaper's state after a start driven only by system calls. The service and engine
 * go through create, an 800x480 surface and visibility, then 500 ms of frames and a tap down and
 * up at the screen centre. It never builds the scene or forces Running, unlike the tests, so the
 * output shows what the system's calls alone achieve; particles print as none while they are null.
 */
package app.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import shadows.ShadowAndroidGraphics;
import shadows.ShadowGLES20;
import shadows.ShadowGLSurfaceView;
import shadows.ShadowWallpaperEngine;

/**
 * The wallpaper's start, with the system's part only. Run: mvn -B -q test -Dtest=WallpaperExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", instrumentedPackages = "com.badlogic.gdx.backends.android",
        shadows = {ShadowGLSurfaceView.class, ShadowAndroidGraphics.class, ShadowGLES20.class,
                ShadowWallpaperEngine.class})
public class WallpaperExample {
    @Test
    public void run() {
        PixelHeartWallpaperService service = Robolectric.setupService(PixelHeartWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, 800, 480);
        // The engine's visibility check reads this framework field, which nothing sets here, so it
        // is forced true before onVisibilityChanged.
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
        // 500 ms on Robolectric's clock, ten times the tests' 50, lets start-up finish before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 240, 0));
        // Both events are sent before any frames run, so the following 100 ms of frames handles
        // them together.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 240, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        PixelHeartWallpaper wallpaper =
                (PixelHeartWallpaper) service.getLiveWallpaper().getApplicationListener();
        System.out.println("state: " + wallpaper.state);
        System.out.println("settings: cellSize=" + wallpaper.cellSize + " speed=" + wallpaper.speed
                + " fps=" + wallpaper.fps + " touch=" + wallpaper.touchEnabled
                + " parallax=" + wallpaper.parallaxEnabled + " color=" + ColorPalette.color
                + " backgroundColor=" + ColorPalette.backgroundColor);
        System.out.println("particles: "
                + (wallpaper.particles == null ? "none" : wallpaper.particles.length));
        // The engine is hidden and then destroyed, in the order the system uses.
        engine.onVisibilityChanged(false);
        engine.onDestroy();
    }
}
