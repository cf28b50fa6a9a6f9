/*
 * provide takes no parameters and returns true on every call.
 */
package app.di.player;

public final class PlayerFeatureFlagModule {
  public static boolean provide() {
    return true;
  }
}
