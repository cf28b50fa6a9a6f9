/*
 * Supplies a constant true flag; provide() reads no state.
 */
package app.inject.player2;

public final class PlayerEnabledModule {
  public static boolean provide() {
    return true;
  }
}
