/*
 * Test-only stand-in for the SDK 36 class android.app.wallpaper.WallpaperDescription. Robolectric
 * 4.18.1's WallpaperManager shadow names it in its members, but the SDK 35 android-all jar the tests
 * run on lacks it, so WallpaperManager could not load at all. Nothing calls it at SDK 35.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
