/*
 * Exposes a fixed flag: provide() returns the constant true on every call.
 */
package app.di.localized;

public final class LocalizedFlagProvider {
  private static final boolean INSTANCE = true;

  public static boolean provide() {
    return INSTANCE;
  }
}
