/*
 * Supplies a boolean through provide(): constant true, with no inputs or state.
 */
package app.colorscreen;

public final class ToggleModule {
  public static boolean provide() {
    return true;
  }
}
