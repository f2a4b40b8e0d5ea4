/*
 * One grid cell of the wallpaper, which eases toward a target point and pulses its opacity.
 * onTouch pushes the target away from a nearby touch or sends it home, and reset sends both target
 * and velocity home. moveTowardTarget offsets the target by gravity times brightness and moves the
 * position part of the way there. setTransition and advance animate currentScale, which draw
 * passes as the batch alpha. A pure black colour hides the particle.
 */
package app.wallpaper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

public class Particle extends GameObject {
    public Color color = new Color();
    /**
     * Average of the untinted red, green and blue set by setColor; brighter cells lean further
     * under tilt.
     */
    public float brightness;
    public final Vector2 home;
    public float angle = 0;
    public float easing = 0.15f;
    public final Vector2 target;
    public final Vector2 velocity;
    public final int screenWidth;
    public final int screenHeight;
    public float offsetDistance = 60f;
    public float lifeLimit = 3600f;
    public boolean looping = false;
    public float currentScale = 1;
    public float baseScale = 1;
    public float targetScale = 0;
    public float scaleDelta = 0;
    /**
     * If this is 0, the first advance goes straight to the branch that settles on targetScale.
     */
    public float duration = 0;
    public float elapsed = 0f;
    public float progress = 0f;
    public float red = 1;
    public float green = 1;
    public float blue = 1;
    public boolean invisible = false;

    public Particle(float x, float y, float width, float height, int screenWidth,
            int screenHeight) {
        super(x, y, width, height);

        home = new Vector2(x, y);
        target = new Vector2(x, y);
        // Starts at the home point; moveTowardTarget overwrites it each call with the
        // gravity-shifted target.
        velocity = new Vector2(x, y);

        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public boolean onTouch(float x, float y) {

        float tmpDx = x - this.position.x;
        float tmpDy = y - this.position.y;

        // Push the target away from a touch that is close enough.
        if (tmpDx * tmpDx + tmpDy * tmpDy < 1200f) {
            this.angle = MathUtils.atan2(tmpDy, tmpDx);
            this.target.x = this.position.x
                    - MathUtils.cos(angle) * offsetDistance;
            this.target.y = this.position.y
                    - MathUtils.sin(angle) * offsetDistance;
            return true;
        }

        // Otherwise return to the home position.
        this.target.set(this.home);

        return false;
    }

    public void draw(SpriteBatch batch, TextureRegion texReg) {
        // Skip invisible (black) particles.
        if (invisible == true) {
            return;
        }
        // currentScale goes into the alpha slot, so the transition animates opacity, not size.
        batch.setColor(red, green, blue, currentScale);
        batch.draw(texReg, this.position.x, this.position.y, this.bounds.width, this.bounds.height);
    }

    public void reset() {
        this.target.set(this.home);
        this.velocity.set(this.home);
    }

    public void setColor(Color color)
    {
        this.color.set(color);
        this.red = this.color.r;
        this.green = this.color.g;
        this.blue = this.color.b;
        // For example, a colour of (1, 0.5, 0) gives a brightness of 0.5.
        this.brightness = (this.red + this.green + this.blue) / 3;

        if (this.red == 0 && this.green == 0 && this.blue == 0)
            this.invisible = true;
        else
            this.invisible = false;
    }

    /**
     * brightness keeps the untinted value set by setColor. mul(tint) is called on the caller's
     * object, and that result becomes this particle's colour.
     */
    public void blendColor(Color color, Color tint) {
        setColor(color);
        color.mul(tint);

        this.color.set(color);
        this.red = this.color.r;
        this.green = this.color.g;
        this.blue = this.color.b;

        // A tint can turn a visible pixel black, for example a tint whose channels are zero where
        // the pixel is non-zero; that particle is then hidden.
        if (this.red == 0 && this.green == 0 && this.blue == 0)
            this.invisible = true;
        else
            this.invisible = false;
    }

    public void setTransition(float start, float end, float time) {
        currentScale = start;
        baseScale = start;
        targetScale = end;
        // The span is stored once so that advance can interpolate linearly without recomputing it.
        scaleDelta = targetScale - start;
        elapsed = 0;
        duration = time;
    }

    public void setTransitionRepeating(float start, float end, float time, boolean repeat) {
        setTransition(start, end, time);
        looping = repeat;
    }
    public void moveTowardTarget(Vector2 gravity) {
        // For example, gravity (10, 0) and brightness 0.5 put the aim point 5 units left of
        // target.
        velocity.set(
                target.x - gravity.x * brightness,
                target.y - gravity.y * brightness
        );
        // Ease toward the displaced target.
        this.position.x += ((velocity.x - this.position.x) * 0.1f);
        // Each call closes 10% of the remaining gap, so after 22 frames about 0.9^22 ≈ 10% of the
        // gap is left.
        this.position.y += ((velocity.y - this.position.y) * 0.1f);
    }

    public void advance(float timeDelta) {
        elapsed += timeDelta;
        // Fraction of the transition completed so far, used for the linear blend below.
        progress = elapsed / duration;
        if (elapsed >= duration) {
            // duration is over... settle on the target scale
            currentScale = targetScale;
            if (looping) {
                // Swaps the endpoints over a random 1 to 4 seconds; because setTransition makes
                // the old target the new base, repeated calls alternate, for example 0.3 to 1,
                // then 1 to 0.3, and so on.
                setTransition(targetScale, baseScale, new Random().nextFloat() * 3 + 1);
            }
        } else {
            // otherwise use the current interpolated scale
            currentScale = baseScale + (progress * scaleDelta);
        }
    }

}
