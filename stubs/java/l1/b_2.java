// Stand-in for the game engine's colour: red a, green b, blue c, alpha d.
package l1;

public class b_2 {
    public float a;
    public float b;
    public float c;
    public float d;

    /** Set. */
    public b_2 f(b_2 color) {
        a = color.a;
        b = color.b;
        c = color.c;
        d = color.d;
        return this;
    }

    /** Multiply. */
    public b_2 b(b_2 color) {
        a *= color.a;
        b *= color.b;
        c *= color.c;
        d *= color.d;
        return this;
    }

    /** Set from an RGBA8888 int. */
    public static void d(b_2 color, int rgba8888) {
        color.a = (rgba8888 >>> 24) / 255f;
        color.b = ((rgba8888 >>> 16) & 0xff) / 255f;
        color.c = ((rgba8888 >>> 8) & 0xff) / 255f;
        color.d = (rgba8888 & 0xff) / 255f;
    }
}
