/*
 * Static, process-wide screen state. setSize stores the landscape pair and setLandscape chooses
 * the orientation. getWidth and getHeight swap that pair in portrait. The fields are shared by all
 * callers and stay at zero until they are set.
 */
package app.wallpaper;

import android.graphics.Point;

/**
 * The virtual screen: a fixed landscape size, seen in the current orientation.
 */
public class VirtualScreen {
    /** Whether the screen is landscape. */
    public static boolean landscape;
    public static int landscapeWidth;
    public static int landscapeHeight;
    public static int rotation;

    public static void setSize(int width, int height) {
        landscapeWidth = width;
        landscapeHeight = height;
    }

    public static void setLandscape(boolean landscape) {
        VirtualScreen.landscape = landscape;
    }

    public static void setRotation(int displayRotation) {
        rotation = displayRotation;
    }

    public static int getWidth() {
        // Example: with a size of 800x480, the width is 800 in landscape and 480 in portrait.
        return landscape ? landscapeWidth : landscapeHeight;
    }

    public static int getHeight() {
        return landscape ? landscapeHeight : landscapeWidth;
    }

    /**
     * The size of the source scaled to fit inside the destination, its aspect kept.
     */
    public static Point scaleToFit(int sourceWidth, int sourceHeight, int destinationWidth,
            int destinationHeight) {
        // The smaller of the two axis ratios is taken, so neither side overflows. For example,
        // 16x16 into 800x480 gives a scale of 30 and a 480x480 result. A zero source side does not
        // throw, because float division gives infinity or NaN.
        float scale = Math.min((float) destinationWidth / sourceWidth,
                (float) destinationHeight / sourceHeight);
        return new Point(Math.round(sourceWidth * scale), Math.round(sourceHeight * scale));
    }
}
