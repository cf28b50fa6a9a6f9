/*
 * Supplies a constant true value through one static, argument-free method.
 */
package alarm;

public final class AlwaysTrueSettingsProvider {
  public static boolean provide() {
    return true;
  }
}
