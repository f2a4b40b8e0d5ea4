/*
 * Passes the file, pixmap, format and mipmap flag to FileTextureData and ignores its last int
 * argument; the wallpaper tests use it to load the background image.
 */
package app.wallpaper;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

/**
 * Texture data read from an image file. prepare() decodes the file unless a pixmap is held, and
 * consumePixmap() hands that pixmap over, so the next prepare() decodes the file again.
 */
public class AssetTextureData extends FileTextureData {
    public AssetTextureData(FileHandle file, Pixmap pixmap, Pixmap.Format format,
            boolean useMipMaps, int unused) {
        super(file, pixmap, format, useMipMaps);
    }
}
