// Stand-in for the device's SDK extension versions under Robolectric: each one is the version
// that a test set, by default 0.
package shadows;

import android.os.ext.SdkExtensions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(SdkExtensions.class)
public class ShadowSdkExtensions {
    public static int version;

    @Implementation
    protected static int getExtensionVersion(int extension) {
        // One version for every extension; the argument is ignored.
        return version;
    }

    @Resetter
    public static void reset() {
        version = 0;
    }
}
