/*
 * Offers one static provide() method, whose result is always true.
 */
package app.video.di;

public final class VideoModule {
  public static boolean provide() {
    return true;
  }
}
