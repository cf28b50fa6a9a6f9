/*
 * Supplies a constant true flag from one static method with no state.
 */
package app.lazy.keys;

public final class AlwaysEnabledProvider {
  public static boolean provide() {
    return true;
  }
}
