// Stand-in for the game engine's input adapter: each touch callback returns false.
package h1;

public class i_2 {
    /** Touch down. */
    public boolean a(int x, int y, int pointer, int button) {
        return false;
    }

    /** Touch up. */
    public boolean d(int x, int y, int pointer, int button) {
        return false;
    }

    /** Touch dragged. */
    public boolean l(int x, int y, int pointer) {
        return false;
    }
}
