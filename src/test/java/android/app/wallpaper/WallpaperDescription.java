// For the tests alone: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which
// SDK 35 lacks, so WallpaperManager would not load without it.
package android.app.wallpaper;

/**
 * Has no members, because loading the name is all that is needed.
 */
public final class WallpaperDescription {
}
