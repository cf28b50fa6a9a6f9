/*
 * Exposes a fixed true value through a single static method.
 */
package app.keys2;

public final class TrueFlagProvider {
  public static boolean provide() {
    return true;
  }
}
