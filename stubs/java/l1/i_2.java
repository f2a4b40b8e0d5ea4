// Stand-in for the game engine's orthographic camera.
package l1;

import java.util.Arrays;

import o1.h_2;

public class i_2 {
    /** Viewport width and height. */
    public float j;
    public float k;
    public final h_2 a = new h_2();
    /** Combined projection and view matrix, column-major. */
    public final float[] f = new float[16];

    public i_2(float viewportWidth, float viewportHeight) {
        j = viewportWidth;
        k = viewportHeight;
    }

    /** Update the matrix. */
    public void c() {
        Arrays.fill(f, 0);
        f[0] = 2 / j;
        f[5] = 2 / k;
        f[10] = -1;
        f[12] = -2 * a.f / j;
        f[13] = -2 * a.g / k;
        f[15] = 1;
    }

    /** Turns a point of the surface (pixels, y down) into world coordinates (y up). */
    public h_2 a(h_2 point) {
        return point.j(a.f + (point.f / h1.f_2.b.width - 0.5f) * j,
                a.g + (0.5f - point.g / h1.f_2.b.height) * k, point.h);
    }
}
