/*
 * Supplies a flag through provide(), which returns true on every call.
 */
package app.colorscreen;

public final class FeatureFlagModule {
  public static boolean provide() {
    return true;
  }
}
