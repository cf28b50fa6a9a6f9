/*
 * Supplies a constant true flag to whatever consumes provide().
 */
package gartetro;

public final class AlwaysEnabledModule {
  public static boolean provide() {
    return true;
  }
}
