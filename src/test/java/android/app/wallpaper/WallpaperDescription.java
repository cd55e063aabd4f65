/*
 * Test-only stand-in for the API 36 class android.app.wallpaper.WallpaperDescription, absent from
 * the API 35 android-all jar. Robolectric's ShadowWallpaperManager names it in a method signature,
 * so WallpaperManager cannot load under sdk=35 without it. Nothing uses its members.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
