// Stand-in for the game engine's global services; the wallpaper service stand-in (i1.a_2) sets them.
package h1;

public class f_2 {
    public static a_2 b;
    public static h_2 d;
    public static c_2 e;
    public static e_2 h;
}
