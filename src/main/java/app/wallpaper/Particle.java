package app.wallpaper;

import f1.a_2;

import java.util.Random;

import l1.b_2;

import o1.g_2;

/**
 * One grid cell of the wallpaper. It eases toward a target that touches push away, and its scale
 * pulses between two values.
 */
public class Particle extends a_2 {
    public b_2 color = new b_2();
    public float brightness;
    public final g_2 home;
    public float angle = 0;
    public float easing = 0.15f;
    public final g_2 target;
    public final g_2 velocity;
    public final int screenWidth;
    public final int screenHeight;
    public float offsetDistance = 60f;
    public float lifeLimit = 3600f;
    public boolean looping = false;
    public float currentScale = 1;
    public float baseScale = 1;
    public float targetScale = 0;
    public float scaleDelta = 0;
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

        home = new g_2(x, y);
        target = new g_2(x, y);
        velocity = new g_2(x, y);

        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public boolean onTouch(float x, float y) {

        float tmpDx = x - this.a.f;
        float tmpDy = y - this.a.g;

        // Push the target away from a touch that is close enough.
        if (tmpDx * tmpDx + tmpDy * tmpDy < 1200f) {
            // 1200 is a squared distance, so touches within about 34.6 units count. The target
            // moves offsetDistance (60) from the current position along the angle, away from the
            // touch.
            this.angle = o1.b_2.a(tmpDy, tmpDx);
            this.target.f = this.a.f
                    - o1.b_2.b(angle) * offsetDistance;
            this.target.g = this.a.g
                    - o1.b_2.e(angle) * offsetDistance;
            return true;
        }

        // Otherwise return to the home position.
        this.target.c(this.home);

        return false;
    }

    public void draw(m1.a_2 batch, m1.b_2 texReg) {
        // Skip invisible (black) particles.
        if (invisible == true) {
            return;
        }
        // currentScale is passed as the fourth argument, after red, green and blue.
        batch.j(red, green, blue, currentScale);
        batch.c(texReg, this.a.f, this.a.g, this.b.h, this.b.i);
    }

    public void reset() {
        this.target.c(this.home);
        this.velocity.c(this.home);
    }

    public void setColor(b_2 color)
    {
        this.color.f(color);
        this.red = this.color.a;
        this.green = this.color.b;
        this.blue = this.color.c;
        // This is a plain average; for example, (1, 0.5, 0) gives 0.5. It scales how far tilt
        // shifts this particle in moveTowardTarget.
        this.brightness = (this.red + this.green + this.blue) / 3;

        // Only exact black counts as invisible, and draw skips such particles.
        if (this.red == 0 && this.green == 0 && this.blue == 0)
            this.invisible = true;
        else
            this.invisible = false;
    }

    /**
     * brightness keeps the untinted value set by setColor. b(tint) is called on the caller's
     * object, and that result becomes this particle's colour.
     */
    public void blendColor(b_2 color, b_2 tint) {
        setColor(color);
        color.b(tint);

        this.color.f(color);
        this.red = this.color.a;
        this.green = this.color.b;
        this.blue = this.color.c;

        if (this.red == 0 && this.green == 0 && this.blue == 0)
            this.invisible = true;
        else
            this.invisible = false;
    }

    public void setTransition(float start, float end, float time) {
        currentScale = start;
        baseScale = start;
        targetScale = end;
        // For example, setTransition(0.3, 1, 2) gives scaleDelta 0.7, and the scale reaches 1
        // after 2 time units.
        scaleDelta = targetScale - start;
        elapsed = 0;
        duration = time;
    }

    public void setTransitionRepeating(float start, float end, float time, boolean repeat) {
        setTransition(start, end, time);
        looping = repeat;
    }
    /**
     * The target is offset by gravity times brightness, so brighter particles shift further.
     * Position then closes 10% of the remaining gap per call; for example, 100 units away moves
     * 10.
     */
    public void moveTowardTarget(g_2 gravity) {
        velocity.b(
                target.f - gravity.f * brightness,
                target.g - gravity.g * brightness
        );
        // Ease toward the displaced target.
        this.a.f += ((velocity.f - this.a.f) * 0.1f);
        this.a.g += ((velocity.g - this.a.g) * 0.1f);
    }

    public void advance(float timeDelta) {
        elapsed += timeDelta;
        // With duration 0 the branch below always runs, so the division result is never used.
        progress = elapsed / duration;
        if (elapsed >= duration) {
            // duration is over... settle on the target scale
            currentScale = targetScale;
            if (looping) {
                // Start and end swap on each loop, so the scale goes back and forth. Each leg gets
                // a new random length between 1 and 4.
                setTransition(targetScale, baseScale, new Random().nextFloat() * 3 + 1);
            }
        } else {
            // otherwise use the current interpolated scale
            currentScale = baseScale + (progress * scaleDelta);
        }
    }

}
