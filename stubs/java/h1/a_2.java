// Stand-in for the game engine's graphics: frame time and surface size, kept by i1.a_2.
package h1;

public class a_2 {
    public float deltaTime;
    public int width;
    public int height;

    /** Seconds since the last frame. */
    public float a() {
        return deltaTime;
    }
}
