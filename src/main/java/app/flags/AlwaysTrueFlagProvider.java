/*
 * Exposes a fixed true value through a single static method.
 */
package app.flags;

public final class AlwaysTrueFlagProvider {
  public static boolean provide() {
    return true;
  }
}
