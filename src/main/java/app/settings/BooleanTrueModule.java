/*
 * Supplies a constant true value from a static provide method, with no state.
 */
package app.settings;

public final class BooleanTrueModule {
  public static boolean provide() {
    return true;
  }
}
