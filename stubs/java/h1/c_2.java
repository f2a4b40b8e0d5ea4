// Stand-in for the game engine's files: internal files are the app's assets.
package h1;

import android.content.res.AssetManager;

public class c_2 {
    public final AssetManager assets;

    public c_2(AssetManager assets) {
        this.assets = assets;
    }

    public d_2 a(String path) {
        return new d_2(assets, path);
    }
}
