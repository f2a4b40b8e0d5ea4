// Stand-in for the game engine's sprite batch: it keeps its state and counts quads, drawing none.
package m1;

public class a_2 {
    public final l1.b_2 color = new l1.b_2();
    public boolean blending;
    public int blendSource;
    public int blendDestination;
    public float[] projection;
    public int quads;

    /** Begin. */
    public void d() {
        quads = 0;
    }

    /** Enable blending. */
    public void a() {
        blending = true;
    }

    /** Blend function. */
    public void h(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    public void j(float red, float green, float blue, float alpha) {
        color.a = red;
        color.b = green;
        color.c = blue;
        color.d = alpha;
    }

    /** Draw a region. */
    public void c(b_2 region, float x, float y, float width, float height) {
        quads++;
    }

    /** End. */
    public void e() {
    }

    public void k(float[] projection) {
        this.projection = projection;
    }
}
