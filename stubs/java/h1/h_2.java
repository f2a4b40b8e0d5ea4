// Stand-in for the game engine's input: accelerometer, display rotation and touch processor.
package h1;

import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

public class h_2 {
    public enum a_2 {
        Landscape, Portrait
    }

    public final Context context;
    public float accelerometerX;
    public float accelerometerY;
    public i_2 processor;

    public h_2(Context context) {
        this.context = context;
    }

    public float a() {
        return accelerometerX;
    }

    public float d() {
        return accelerometerY;
    }

    /** Display rotation in degrees. */
    public int b() {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation() * 90;
    }

    /** The orientation of the device at rotation 0. */
    public a_2 c() {
        int rotation = b();
        boolean landscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        return ((rotation == 0 || rotation == 180) == landscape) ? a_2.Landscape : a_2.Portrait;
    }

    public void f(i_2 processor) {
        this.processor = processor;
    }
}
