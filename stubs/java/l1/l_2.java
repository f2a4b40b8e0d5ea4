// Stand-in for the game engine's texture: it keeps its data and uploads nothing.
package l1;

public class l_2 {
    public final e_2 data;

    public l_2(e_2 data) {
        this.data = data;
    }

    /** A blank texture. */
    public l_2(int width, int height, j_2.c_2 format) {
        this(new e_2() {
            @Override
            public void a() {
            }

            @Override
            public j_2 f() {
                return new j_2(width, height, format);
            }
        });
    }

    public e_2 l() {
        return data;
    }
}
