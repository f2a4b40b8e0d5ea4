package app.wallpaper;

/**
 * The live wallpaper service: it runs {@link PixelHeartWallpaper}.
 */
public class PixelHeartWallpaperService extends i1.a_2 {
    @Override
    public void onCreateApplication() {
        initialize(new PixelHeartWallpaper(this));
    }
}
