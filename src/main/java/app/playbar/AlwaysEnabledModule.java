/*
 * Supplies a constant true flag through one static provide method.
 */
package app.playbar;

public final class AlwaysEnabledModule {
  public static boolean provide() {
    return true;
  }
}
