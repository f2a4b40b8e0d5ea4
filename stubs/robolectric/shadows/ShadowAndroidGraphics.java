// Stand-in for the EGL part of libGDX's Android graphics under Robolectric: the device supports
// GLES 2.0, and a new surface sets up GL from the GL10 it is given, with no EGL context or config.
package shadows;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @RealObject
    private AndroidGraphics graphics;

    /**
     * This always returns true, unlike libGDX's own check, which queries EGL for a GLES 2.0
     * config.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ReflectionHelpers.callInstanceMethod(AndroidGraphics.class, graphics, "setupGL",
                ClassParameter.from(GL10.class, gl));
    }
}
