package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class; SDK 35 has none.
 */
public final class WallpaperDescription {
}
