/*
 * Exposes one static provide method that always returns true.
 */
package app.accountcreate;

public final class FeatureFlagModule {
  public static boolean provide() {
    return true;
  }
}
