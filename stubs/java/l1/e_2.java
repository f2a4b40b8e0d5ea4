// Stand-in for the game engine's texture data.
package l1;

public interface e_2 {
    /** Prepare the pixmap. */
    void a();

    /** Hand the pixmap over. */
    j_2 f();
}
