/*
 * Gives libGDX the PixelHeartWallpaper to run, built from this service.
 */
package app.wallpaper;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The live wallpaper service: it runs {@link PixelHeartWallpaper}.
 */
public class PixelHeartWallpaperService extends AndroidLiveWallpaperService {
    @Override
    public void onCreateApplication() {
        initialize(new PixelHeartWallpaper(this));
    }
}
