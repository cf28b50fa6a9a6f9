/*
 * provide takes no input and returns true on every call.
 */
package app.player.hilt;

public final class PlayerFeatureFlag {
  public static boolean provide() {
    return true;
  }
}
