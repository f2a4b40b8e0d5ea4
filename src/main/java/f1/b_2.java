package f1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import l1.j_2;

/**
 * Texture data read from an image file. a() decodes the file into a pixmap unless one is held, and
 * f() hands that pixmap over, so the next a() decodes the file again.
 */
public class b_2 implements l1.e_2 {
    public final h1.d_2 file;
    public j_2 pixmap;

    public b_2(h1.d_2 file, j_2 pixmap, j_2.c_2 format, boolean useMipMaps, int unused) {
        this.file = file;
        this.pixmap = pixmap;
    }

    @Override
    public void a() {
        if (pixmap != null) {
            return;
        }
        Bitmap bitmap;
        try (InputStream in = file.read()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pixmap = new j_2(bitmap.getWidth(), bitmap.getHeight(), j_2.c_2.RGBA8888);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // ARGB to RGBA.
                int argb = bitmap.getPixel(x, y);
                pixmap.setPixel(x, y, (argb << 8) | (argb >>> 24));
            }
        }
        bitmap.recycle();
    }

    @Override
    public j_2 f() {
        j_2 handedOver = pixmap;
        pixmap = null;
        return handedOver;
    }
}
