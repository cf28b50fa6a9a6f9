/*
 * Provides a fixed boolean flag; provide always returns true.
 */
package app.player.inject;

public final class PlayerFeatureModule {
  public static boolean provide() {
    return true;
  }
}
