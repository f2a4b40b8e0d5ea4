// Stand-in for the game engine's pixmap: RGBA8888 pixels in memory.
package l1;

import java.util.Arrays;

public class j_2 {
    public enum c_2 {
        RGBA8888
    }

    public final int width;
    public final int height;
    public final int[] pixels;

    public j_2(int width, int height, c_2 format) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
    }

    /** Fill with a colour. */
    public void n(float red, float green, float blue, float alpha) {
        Arrays.fill(pixels, (int) (red * 255) << 24 | (int) (green * 255) << 16
                | (int) (blue * 255) << 8 | (int) (alpha * 255));
    }

    /** Draw a part of the source scaled into a part of this pixmap. */
    public void c(j_2 source, int sourceX, int sourceY, int sourceWidth, int sourceHeight,
            int x, int y, int width, int height) {
        for (int row = Math.max(y, 0); row < Math.min(y + height, this.height); row++) {
            for (int column = Math.max(x, 0); column < Math.min(x + width, this.width); column++) {
                setPixel(column, row, source.j(sourceX + (column - x) * sourceWidth / width,
                        sourceY + (row - y) * sourceHeight / height));
            }
        }
    }

    /** The RGBA8888 pixel at x, y. */
    public int j(int x, int y) {
        return pixels[y * width + x];
    }

    public void setPixel(int x, int y, int rgba8888) {
        pixels[y * width + x] = rgba8888;
    }

    public int l() {
        return width;
    }

    public int i() {
        return height;
    }

    /** Dispose: nothing to free. */
    public void a() {
    }
}
