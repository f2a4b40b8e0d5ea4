package f1;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A game object: its position and its bounds.
 */
public class a_2 {
    public final Vector2 a;
    public final Rectangle b;

    public a_2(float x, float y, float width, float height) {
        a = new Vector2(x, y);
        b = new Rectangle(x, y, width, height);
    }
}
