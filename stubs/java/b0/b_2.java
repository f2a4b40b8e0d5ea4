// Stand-in for the AdServices extension library's version lookup: that library is served only as
// an AAR that also holds app.topics itself.
package b0;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class b_2 {
    public static final b_2 a = new b_2();

    /** The AdServices extension version, 0 before API 30. */
    public int a() {
        return Build.VERSION.SDK_INT >= 30
                ? SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) : 0;
    }
}
