/*
 * Provides a fixed boolean flag; provide always returns true.
 */
package app.inject;

public final class FeatureToggleModule {
  public static boolean provide() {
    return true;
  }
}
