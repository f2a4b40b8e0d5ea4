/*
 * Live wallpaper that turns a background image into a grid of tinted, pulsing particles, which
 * lean with device tilt and scatter from touches. create loads textures, installs this object as
 * the input processor and applies the settings. onSharedPreferenceChanged updates fields and sets
 * state to Setup whenever the grid must be rebuilt, and checkScreenChanged does the same on
 * resize. While in Setup, render calls start, which builds the scene and switches to Running. Only
 * then does render compute gravity, update and draw every particle, and sleep to cap the frame
 * rate.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * The Pixel Heart wallpaper implementation.
 */

public class PixelHeartWallpaper extends InputAdapter
        implements SharedPreferences.OnSharedPreferenceChangeListener, ApplicationListener,
        AndroidWallpaperListener {
    /**
     * Setup means the scene must be rebuilt; render() calls start() and draws nothing until state
     * is Running.
     */
    public enum State {
        Setup, Running
    }

    public State state = State.Setup;
    public boolean preview = false;
    /**
     * Seconds since the last frame multiplied by speed; only the opacity animation uses it.
     */
    public float frameDelta = 0;
    public Assets assets = new Assets();

    public WallpaperService service;

    // Preferences
    public SharedPreferences preferences;
    public int fps = 30;
    /**
     * Computed as 1000 / fps with integer division, so 30 fps gives 33 ms.
     */
    public int frameDelayMillis = 0;
    /**
     * Reset whenever fps is read, so the next frame is timed from that moment.
     */
    public long lastFrameTime = 0;
    public long elapsedMillis = 0;

    // Simulation
    public Particle[] particles;
    /**
     * Recomputed every frame from the accelerometer, or zero when parallax is off.
     */
    public Vector2 gravity = new Vector2();
    /**
     * The accelerometer reads about 9.8 along an axis pointing straight down, so a full tilt
     * shifts a particle of brightness 1 by about 98 units.
     */
    public float tiltStrength = 10;

    // Rendering
    public SpriteBatch batch;
    public OrthographicCamera camera;
    /**
     * Created in setupScene, so it exists only after the first scene; the touch handlers check for
     * Running before using it.
     */
    public Vector3 touchPoint;

    // Preferences
    public Color backgroundColor = new Color();
    /**
     * Grid pitch in virtual units; 16 on the 800 by 480 screen gives 51 by 31 particles.
     */
    public float cellSize = 16;
    public float speed = 1f;
    public boolean active = true;
    public boolean touchEnabled = true;
    public boolean parallaxEnabled = true;

    public PixelHeartWallpaper(WallpaperService service) {
        this.service = service;
        preferences = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Override
    public void create() {
        // Must run before setupScene, which reads pixels from backgroundTexture.
        assets.loadTextures();
        // Routes touch events to touchDown, touchDragged and touchUp below.
        Gdx.input.setInputProcessor(this);
        // Store the current orientation.
        boolean isLandscape = (service.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE);
        VirtualScreen.setLandscape(isLandscape);
        // Register preference change listener.
        if (service.getPackageName().length() == 42) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
        // Apply initial settings.
        onSharedPreferenceChanged(preferences, "");
    }

    @Override
    public void previewStateChange(boolean preview) {
        this.preview = preview;
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // particles, camera and touchPoint exist only after setupScene, so events before Running
        // are ignored.
        if (state != State.Running) {
            return false;
        }

        if (!touchEnabled) {
            return false;
        }

        // Translate touch coordinates from screen-coordinates into world-coordinates.
        camera.unproject(this.touchPoint.set(screenX, screenY, 0));
        // Every particle tests its own distance, so all cells near the touch scatter at once.
        for (int i = 0; i < particles.length; i++) {
            this.particles[i].onTouch(this.touchPoint.x, this.touchPoint.y);
        }

        // Returns false so the event is not reported as handled.
        return false;
    }

    @Override
    public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
            int xPixelOffset, int yPixelOffset) {
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (state != State.Running) {
            return false;
        }

        if (!touchEnabled) {
            return false;
        }

        for (int i = 0; i < particles.length; i++) {
            // Lifting the finger sends every particle back toward its home, not just the displaced
            // ones.
            particles[i].reset();
        }

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (state != State.Running) {
            return false;
        }

        if (!touchEnabled) {
            return false;
        }

        // Translate touch coordinates from screen-coordinates into world-coordinates.
        camera.unproject(this.touchPoint.set(screenX, screenY, 0));
        for (int i = 0; i < particles.length; i++) {
            // Dragging repeats the touchDown test at each new point, so the gap follows the
            // finger.
            this.particles[i].onTouch(this.touchPoint.x, this.touchPoint.y);
        }

        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void iconDropped(int x, int y) {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // Only react inside the expected package.
        if (!"org.example.demo.backgroundapp".equals(service.getPackageName())) {
            // This also blocks the initial read from create(). Fields then keep their initializers;
            // for example, cellSize stays 16, not the preference default "12".
            return;
        }

        // The empty key is the full initial read requested by create().
        if (key.equals("")) {
            // Initial read.
            String bgColor = preferences.getString("bg_color", "1");
            ColorPalette.setBackgroundColor(bgColor);
            // The static integer from ColorPalette is converted into the Color object that render
            // passes to glClearColor.
            Color.rgba8888ToColor(backgroundColor, ColorPalette.backgroundColor);

            String colorString = preferences.getString("color", "1");
            // Particle tint is applied only in setupScene; the Setup state set below makes the
            // next frame use the new tint.
            ColorPalette.setColor(colorString);

            // Float.valueOf throws NumberFormatException if the stored string is not numeric.
            cellSize = Float.valueOf(preferences.getString("size", "12"));
            speed = Float.valueOf(preferences.getString("speed", "1"));

            touchEnabled = preferences.getBoolean("touch", true);
            parallaxEnabled = preferences.getBoolean("parallax", true);

            fps = Integer.valueOf(preferences.getString("fps", "30"));
            lastFrameTime = System.currentTimeMillis();
            frameDelayMillis = 1000 / fps;

            // The full read always ends in Setup, so the next render builds the grid from these
            // values.
            state = State.Setup;
        } else if (key.equals("smooth")) {
            // Rebuild the scene.
            state = State.Setup;
        } else if (key.equals("fps")) {
            // A frame-rate change needs only a new frame delay, so no rebuild is requested.
            fps = Integer.valueOf(preferences.getString("fps", "30"));
            lastFrameTime = System.currentTimeMillis();
            frameDelayMillis = 1000 / fps;
        } else if (key.equals("bg_color")) {
            String bgColor = preferences.getString("bg_color", "1");
            ColorPalette.setBackgroundColor(bgColor);
            // Only the clear colour changes, and render reads it every frame, so no rebuild is
            // needed.
            Color.rgba8888ToColor(backgroundColor, ColorPalette.backgroundColor);
        } else if (key.equals("color")) {
            String colorString = preferences.getString("color", "1");
            ColorPalette.setColor(colorString);
            // The tint is baked into each particle at setup, so the grid is rebuilt.
            state = State.Setup;
        } else if (key.equals("size")) {
            cellSize = Float.valueOf(preferences.getString("size", "12"));
            // A new cell size changes the grid dimensions, so the particle array must be
            // recreated.
            state = State.Setup;
        } else if (key.equals("speed")) {
            // Read each frame in render, so it takes effect immediately.
            speed = Float.valueOf(preferences.getString("speed", "1"));
        } else if (key.equals("touch")) {
            touchEnabled = preferences.getBoolean("touch", true);
        } else if (key.equals("parallax")) {
            parallaxEnabled = preferences.getBoolean("parallax", true);
        }
    }

    @Override
    public void resize(int width, int height) {
        checkScreenChanged();
    }

    /**
     * Check if the screen size or orientation has changed.
     */
    public final void checkScreenChanged() {
        // Previous values are read before the VirtualScreen calls below, so any change they cause
        // triggers a rebuild.
        int prevWidth = VirtualScreen.getWidth();
        int prevHeight = VirtualScreen.getHeight();
        boolean prevLandscape = VirtualScreen.landscape;
        // Uses the same fixed 800 by 480 virtual size as setupScene.
        VirtualScreen.setSize(800, 480);
        // The display's rotation is passed to VirtualScreen before the dimensions and landscape
        // flag are compared below.
        VirtualScreen.setRotation(((WindowManager) service.getApplication()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation());
        boolean isLandscape = (service.getResources()
                .getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE);
        VirtualScreen.setLandscape(isLandscape);
        // Set state to SETUP if the screen has changed.
        if (VirtualScreen.landscape != prevLandscape
                || VirtualScreen.getWidth() != prevWidth
                || VirtualScreen.getHeight() != prevHeight) {
            state = State.Setup;
        }
    }

    @Override
    public void render() {
        // If start leaves the state at Setup, the check below skips drawing and start is tried
        // again on the next frame.
        if (state == State.Setup) {
            start();
        }

        if (state != State.Running) {
            return;
        }

        // For example, a frame of 0.033 s at speed 2 advances the pulse by 0.066 s; the easing in
        // moveTowardTarget does not use speed.
        frameDelta = Gdx.graphics.getDeltaTime() * speed;

        // Update simulation.
        if (parallaxEnabled) {
            // Tilt depends on current orientation and rotation.
            if (Gdx.input.getNativeOrientation() == Input.Orientation.Portrait) {
                // Portrait mode. Rotation in degrees.
                switch (Gdx.input.getRotation()) {
                    // The accelerometer axes follow the device's natural orientation, so each case
                    // rotates them into screen axes; a portrait-native device uses the raw values
                    // at rotation 0.
                    case 0:
                        gravity.x = Gdx.input.getAccelerometerX();
                        gravity.y = Gdx.input.getAccelerometerY();
                        break;
                    case 180:
                        gravity.x = -Gdx.input.getAccelerometerX();
                        gravity.y = -Gdx.input.getAccelerometerY();
                        break;
                    case 90:
                        gravity.x = -Gdx.input.getAccelerometerY();
                        gravity.y = Gdx.input.getAccelerometerX();
                        break;
                    case 270:
                        gravity.x = Gdx.input.getAccelerometerY();
                        gravity.y = -Gdx.input.getAccelerometerX();
                        break;
                }
            } else {
                // Landscape mode. Rotation in degrees.
                switch (Gdx.input.getRotation()) {
                    // A landscape-native device uses the raw axes at 270 and rotates them for the
                    // other three angles.
                    case 270:
                        gravity.x = Gdx.input.getAccelerometerX();
                        gravity.y = Gdx.input.getAccelerometerY();
                        break;
                    case 90:
                        gravity.x = -Gdx.input.getAccelerometerX();
                        gravity.y = -Gdx.input.getAccelerometerY();
                        break;
                    case 0:
                        gravity.x = -Gdx.input.getAccelerometerY();
                        gravity.y = Gdx.input.getAccelerometerX();
                        break;
                    case 180:
                        gravity.x = Gdx.input.getAccelerometerY();
                        gravity.y = -Gdx.input.getAccelerometerX();
                        break;
                }
            }
            // Scale by the tilt strength.
            gravity.scl(tiltStrength);
        } else {
            // With no tilt, each particle eases onto its plain target.
            gravity.set(0, 0);
        }

        // Clear the screen to the background colour.
        Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b,
                backgroundColor.a);
        // The colour and depth buffers are both cleared before the particles are drawn.
        Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Additive blending for the particles.
        batch.begin();
        batch.enableBlending();
        // A destination factor of GL_ONE adds colours, so overlapping particles brighten, and each
        // particle's alpha scales its contribution.
        batch.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        // Render particles
        for (int i = 0; i < particles.length; i++) {
            // Each particle moves first and then advances its pulse, so draw uses this frame's
            // position and opacity.
            particles[i].moveTowardTarget(gravity);
            particles[i].advance(frameDelta);
            this.particles[i].draw(batch, this.assets.textureRegion);
        }
        // Restore normal alpha blending.
        batch.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // end batch
        batch.end();
        // Limit fps.
        try {
            // For example, at 30 fps a frame that took 20 ms sleeps the remaining 13 ms;
            // lastFrameTime is taken after the sleep, so the next frame is measured from then.
            elapsedMillis = System.currentTimeMillis() - lastFrameTime;
            if (elapsedMillis < frameDelayMillis) {
                Thread.sleep(frameDelayMillis - elapsedMillis);
                lastFrameTime = System.currentTimeMillis();
            } else {
                lastFrameTime = System.currentTimeMillis();
            }
        } catch (Throwable t) {
            // An interrupted sleep or other error is printed, and rendering goes on.
            t.printStackTrace();
        }
    }

    public void start() {
        assets.onOrientationChanged(preferences.getBoolean("smooth", true));
        // Returns while still in Setup when the package name's hash differs from a fixed value, so
        // render keeps calling start and draws nothing.
        if (service.getPackageName().hashCode() != 997797573) {
            return;
        }
        // Running is set only after the scene exists, because render and the touch handlers rely
        // on particles.
        setupScene();
        state = State.Running;
    }

    /**
     * Construct background and particle system.
     */
    public final void setupScene() {
        if (!("org.example.demo.backgroundapp".equals(service.getPackageName()))) {
            return;
        }

        // A new point is created on each rebuild.
        touchPoint = new Vector3();
        VirtualScreen.setSize(800, 480);

        // The camera and batch are created once and reused across rebuilds; only their viewport
        // and projection are refreshed.
        if (camera == null) {
            camera = new OrthographicCamera(VirtualScreen.getWidth(), VirtualScreen.getHeight());
        }

        camera.viewportWidth = VirtualScreen.getWidth();
        camera.viewportHeight = VirtualScreen.getHeight();
        // Centring the camera maps world (0, 0) to the bottom-left corner and (800, 480) to the
        // top-right.
        camera.position.set(VirtualScreen.getWidth() / 2, VirtualScreen.getHeight() / 2, 0);
        camera.update();

        if (batch == null) {
            batch = new SpriteBatch();
        }

        batch.setProjectionMatrix(camera.combined);

        // Copy the background into a screen-sized pixmap.
        assets.backgroundTexture.getTextureData().prepare();
        // The pixmap is taken after prepare and released together with destination once sampling
        // ends.
        Pixmap source = assets.backgroundTexture.getTextureData().consumePixmap();
        // The scaled size is drawn centred, offset by half the leftover space; for example, a
        // width of 600 on the 800-wide pixmap starts at x = 100.
        Point newSize = VirtualScreen.scaleToFit(source.getWidth(), source.getHeight(),
                VirtualScreen.getWidth(), VirtualScreen.getHeight());
        // black screen-sized pixmap
        Pixmap destination = new Pixmap(VirtualScreen.getWidth(), VirtualScreen.getHeight(),
                Pixmap.Format.RGBA8888);
        destination.setColor(0, 0, 0, 1);
        // draw scaled
        destination.drawPixmap(source, 0, 0, source.getWidth(),
                source.getHeight(), (destination.getWidth() - newSize.x) / 2,
                (destination.getHeight() - newSize.y) / 2, newSize.x, newSize.y);

        // The extra column and row cover a partial cell at the edge; a cell size of 12 gives
        // 800/12 → 66 + 1 = 67 columns and 480/12 + 1 = 41 rows.
        int columnCount = (int) (VirtualScreen.getWidth() / cellSize) + 1;
        int rowCount = (int) (VirtualScreen.getHeight() / cellSize) + 1;
        int itemCount = (columnCount * rowCount);
        Color pixel = new Color();
        Color particleColor = new Color();
        Color.rgba8888ToColor(particleColor, ColorPalette.color);

        Random random = new Random();
        particles = new Particle[itemCount];
        for (int i = 0; i < particles.length; i++) {
            // Row-major layout: with 51 columns, i = 52 is column 1 of row 1, at (16, 16) for a
            // 16-unit cell.
            float x = (i % columnCount) * cellSize;
            float y = (float) (Math.floor(i / columnCount) * cellSize);

            particles[i] = new Particle(x, y, cellSize, cellSize, VirtualScreen.getWidth(),
                    VirtualScreen.getHeight());

            float offset = (cellSize / 2);
            // Samples the cell centre and flips y, because world y points up while pixmap rows go
            // down; for example, y = 0 with a 16-unit cell reads pixel row 472.
            int pixelX = (int) (x + offset);
            int pixelY = (int) ((VirtualScreen.getHeight() - y) - offset);
            // The clamps catch the extra edge cells; the top row at y = 480 gives -8, clamped to
            // 0, and x = 800 gives 808, clamped to 799.
            if (pixelX < 0) {
                pixelX = 0;
            }
            if (pixelX >= destination.getWidth()) {
                pixelX = destination.getWidth() - 1;
            }
            if (pixelY < 0) {
                pixelY = 0;
            }
            if (pixelY >= destination.getHeight()) {
                pixelY = destination.getHeight() - 1;
            }

            // Add some scale noise
            particles[i].setTransitionRepeating(random.nextFloat() * 0.2f + 0.2f,
                    1, random.nextFloat() * 3 + 1, true);

            // pixel is overwritten here on every iteration, so the multiply inside blendColor does
            // not carry over to the next particle.
            Color.rgba8888ToColor(pixel, destination.getPixel(pixelX, pixelY));
            particles[i].blendColor(pixel, particleColor);
        }

        // Particles keep only Color values, so both pixmaps can be released once the loop ends.
        source.dispose();
        destination.dispose();
    }
}
