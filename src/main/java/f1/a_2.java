package f1;

import o1.f_2;
import o1.g_2;

/**
 * A game object: its position and its bounds.
 */
public class a_2 {
    public final g_2 a;
    public final f_2 b;

    public a_2(float x, float y, float width, float height) {
        a = new g_2(x, y);
        b = new f_2(x, y, width, height);
    }
}
