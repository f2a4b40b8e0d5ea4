// Stand-in for the game engine's GL interface: hands the calls on to GLES20.
package h1;

import android.opengl.GLES20;

public class e_2 {
    public void glClearColor(float red, float green, float blue, float alpha) {
        GLES20.glClearColor(red, green, blue, alpha);
    }

    public void glClear(int mask) {
        GLES20.glClear(mask);
    }
}
