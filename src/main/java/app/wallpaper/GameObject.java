/*
 * Holds a position and a bounds rectangle that both start at (x, y). They are separate objects, so
 * moving position does not move bounds.
 */
package app.wallpaper;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A game object: its position and its bounds.
 */
public class GameObject {
    public final Vector2 position;
    public final Rectangle bounds;

    public GameObject(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        bounds = new Rectangle(x, y, width, height);
    }
}
