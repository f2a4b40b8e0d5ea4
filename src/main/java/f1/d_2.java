package f1;

import android.graphics.Point;

/**
 * The virtual screen: a fixed landscape size, seen in the current orientation.
 */
public class d_2 {
    /** Whether the screen is landscape. */
    public static boolean a;
    public static int landscapeWidth;
    public static int landscapeHeight;
    public static int rotation;

    public static void f(int width, int height) {
        landscapeWidth = width;
        landscapeHeight = height;
    }

    public static void d(boolean landscape) {
        a = landscape;
    }

    public static void e(int displayRotation) {
        rotation = displayRotation;
    }

    public static int b() {
        return a ? landscapeWidth : landscapeHeight;
    }

    public static int a() {
        return a ? landscapeHeight : landscapeWidth;
    }

    /**
     * The size of the source scaled to fit inside the destination, its aspect kept.
     */
    public static Point c(int sourceWidth, int sourceHeight, int destinationWidth,
            int destinationHeight) {
        float scale = Math.min((float) destinationWidth / sourceWidth,
                (float) destinationHeight / sourceHeight);
        return new Point(Math.round(sourceWidth * scale), Math.round(sourceHeight * scale));
    }
}
