// Stand-in for the game engine's live wallpaper listener.
package i1;

public interface q_2 {
    /** The wallpaper's offsets changed. */
    void b(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
            int yPixelOffset);

    /** Whether the wallpaper is a preview. */
    void h(boolean preview);

    /** An icon was dropped at x, y. */
    void f(int x, int y);
}
