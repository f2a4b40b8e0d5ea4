// Stand-in for the system's connection to a wallpaper engine under Robolectric: the engine is not
// a preview.
package shadows;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
    @Implementation
    protected boolean isPreview() {
        // Always false, unlike a previewed engine.
        return false;
    }
}
