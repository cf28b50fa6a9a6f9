/*
 * Holds a class-key name in a public, non-final static string.
 */
package app.video.di;

public final class VideoLazyKeyHolder {
  public static String lazyClassKeyName = "yw.b";
}
