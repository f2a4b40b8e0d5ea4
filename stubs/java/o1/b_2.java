// Stand-in for the game engine's maths helpers.
package o1;

public class b_2 {
    public static float a(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    public static float b(float radians) {
        return (float) Math.cos(radians);
    }

    public static float e(float radians) {
        return (float) Math.sin(radians);
    }
}
