/*
 * Supplies a constant true flag to whatever consumes provide().
 */
package stylecolor;

public final class AlwaysEnabledToggleModule {
  public static boolean provide() {
    return true;
  }
}
