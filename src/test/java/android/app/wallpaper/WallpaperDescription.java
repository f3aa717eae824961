package android.app.wallpaper;

/**
 * Host part: stands in for the Android 16 platform class that Robolectric's ShadowWallpaperManager
 * names in a signature; without it WallpaperManager cannot load under the SDK 35 runtime.
 */
public final class WallpaperDescription {
}
