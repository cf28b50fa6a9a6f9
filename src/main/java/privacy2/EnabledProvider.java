/*
 * Supplies a constant true flag through a static method.
 */
package privacy2;

public final class EnabledProvider {
  public static boolean provide() {
    return true;
  }
}
