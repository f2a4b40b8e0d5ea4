package app.wallpaper;

import l1.j_2;
import l1.l_2;

import m1.b_2;

/**
 * Assets of the live wallpaper.
 */

public class Assets {


    public l_2 backgroundTexture;
    public l_2 itemTexture;

    /**
     * Texture region covering one pixel of the item texture.
     */
    public b_2 textureRegion;

    /**
     * Load all textures.
     */
    public void loadTextures() {
        // Background texture
        backgroundTexture = new l_2(new f1.b_2(h1.f_2.e.a("textures/background.jpg"), null, null, false, 10159));
        // Item texture
        itemTexture = new l_2(new f1.b_2(h1.f_2.e.a("textures/item.png"), null, null, false, 4448));
        // Fall back to blank 1x1 textures unless the background asset matches the expected value
        if (!(String.valueOf(h1.f_2.e.a("textures/background.jpg").d()).equals("24080"))) {
            // This replaces both textures loaded just above. Everything drawn later samples these
            // 1x1 RGBA8888 textures.
            itemTexture = new l_2(1, 1, j_2.c_2.RGBA8888);
            backgroundTexture = new l_2(1, 1, j_2.c_2.RGBA8888);
        }

        // The region's origin and 1x1 size mean each particle quad is filled from a single texel.
        textureRegion = new b_2(itemTexture, 0, 0, 1, 1);
    }

    /**
     * This has no effect; start() calls it with the "smooth" preference.
     */
    public void onOrientationChanged(boolean smooth) {
    }
}
