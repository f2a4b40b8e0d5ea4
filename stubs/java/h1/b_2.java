// Stand-in for the game engine's application listener, which the wallpaper service stand-in drives.
package h1;

public interface b_2 {
    /** Create. */
    void k();

    /** Resize. */
    void i(int width, int height);

    /** Render a frame. */
    void q();

    /** Pause. */
    void e();

    /** Resume. */
    void j();

    /** Dispose. */
    void n();
}
