/*
 * provide takes no input and returns true on every call.
 */
package app.player.hilt;

public final class ScreenFeatureFlag {
  public static boolean provide() {
    return true;
  }
}
