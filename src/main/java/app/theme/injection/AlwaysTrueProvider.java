/*
 * Exposes a fixed true value through a single static method.
 */
package app.theme.injection;

public final class AlwaysTrueProvider {
  public static boolean provide() {
    return true;
  }
}
