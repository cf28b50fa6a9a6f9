/*
 * Holds the same class-key name literal as VideoLazyKeyHolder, publicly and statically.
 */
package app.video.di;

public final class VideoLazyKeyProvider {
  public static String lazyClassKeyName = "yw.b";
}
