/*
 * Maps the preference strings "1" to "6" onto fixed RGBA8888 integers, which are stored in two
 * static fields that the wallpaper reads when it sets its clear colour and particle tint. The two
 * setters use the same values except for entry "4". Entry "7" and any unknown string give -1.
 */
package app.wallpaper;

public class ColorPalette {
    /**
     * Both fields start at -1, which has every RGBA8888 channel bit set, and keep that value until
     * a setter runs.
     */
    public static int color = -1;
    public static int backgroundColor = -1;

    public static void setBackgroundColor(String color)
    {
        // Calls equals on the argument, so a null string throws NullPointerException.
        if (color.equals("1")) {
            backgroundColor = 0xff508eff;
        } else if (color.equals("2")) {
            backgroundColor = 0xff0000ff;
        } else if (color.equals("3")) {
            backgroundColor = 0x00ff00ff;
        } else if (color.equals("4")) {
            backgroundColor = 0x0000ffff;
        } else if (color.equals("5")) {
            backgroundColor = 0xffff00ff;
        } else if (color.equals("6")) {
            backgroundColor = 0x8560a8ff;
        } else if (color.equals("7")) {
            backgroundColor = -1;
        } else {
            backgroundColor = -1;
        }
    }

    public static void setColor(String color) {
        if (color.equals("1")) {
            ColorPalette.color = 0xff508eff;
        } else if (color.equals("2")) {
            ColorPalette.color = 0xff0000ff;
        } else if (color.equals("3")) {
            ColorPalette.color = 0x00ff00ff;
        } else if (color.equals("4")) {
            ColorPalette.color = 0x1a96ffff;
        } else if (color.equals("5")) {
            ColorPalette.color = 0xffff00ff;
        } else if (color.equals("6")) {
            ColorPalette.color = 0x8560a8ff;
        } else if (color.equals("7")) {
            ColorPalette.color = -1;
        } else {
            ColorPalette.color = -1;
        }
    }
}
