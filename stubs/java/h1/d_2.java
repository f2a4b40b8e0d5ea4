// Stand-in for the game engine's file handle: one asset of the app.
package h1;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class d_2 {
    public final AssetManager assets;
    public final String path;

    public d_2(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public InputStream read() throws IOException {
        return assets.open(path);
    }

    /** Length in bytes. */
    public long d() {
        try (InputStream in = read()) {
            return in.readAllBytes().length;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
