// Stand-in for the game engine's 3D vector.
package o1;

public class h_2 {
    public float f;
    public float g;
    public float h;

    public h_2 j(float x, float y, float z) {
        f = x;
        g = y;
        h = z;
        return this;
    }
}
