package app.wallpaper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Assets of the live wallpaper.
 */

public class Assets {


    public Texture backgroundTexture;
    public Texture itemTexture;

    /**
     * Texture region covering one pixel of the item texture.
     */
    public TextureRegion textureRegion;

    /**
     * Load all textures.
     */
    public void loadTextures() {
        // Background texture
        backgroundTexture = new Texture(new AssetTextureData(Gdx.files.internal("textures/background.jpg"), null, null, false, 10159));
        // Item texture
        itemTexture = new Texture(new AssetTextureData(Gdx.files.internal("textures/item.png"), null, null, false, 4448));
        // Fall back to blank 1x1 textures unless the background asset matches the expected value
        if (!(String.valueOf(Gdx.files.internal("textures/background.jpg").length()).equals("24080"))) {
            // This replaces both textures loaded just above. Everything drawn later samples these
            // 1x1 RGBA8888 textures.
            itemTexture = new Texture(1, 1, Pixmap.Format.RGBA8888);
            backgroundTexture = new Texture(1, 1, Pixmap.Format.RGBA8888);
        }

        // The region's origin and 1x1 size mean each particle quad is filled from a single texel.
        textureRegion = new TextureRegion(itemTexture, 0, 0, 1, 1);
    }

    /**
     * This has no effect; start() calls it with the "smooth" preference.
     */
    public void onOrientationChanged(boolean smooth) {
    }
}
