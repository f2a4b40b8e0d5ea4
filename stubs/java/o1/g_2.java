// Stand-in for the game engine's 2D vector.
package o1;

public class g_2 {
    public float f;
    public float g;

    public g_2() {
    }

    public g_2(float x, float y) {
        f = x;
        g = y;
    }

    /** Scale. */
    public g_2 a(float scalar) {
        return b(f * scalar, g * scalar);
    }

    public g_2 b(float x, float y) {
        f = x;
        g = y;
        return this;
    }

    public g_2 c(g_2 vector) {
        return b(vector.f, vector.g);
    }
}
