// Stand-in for the game engine's texture region.
package m1;

import l1.l_2;

public class b_2 {
    public final l_2 texture;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public b_2(l_2 texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
