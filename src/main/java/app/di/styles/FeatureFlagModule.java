/*
 * provide takes no parameters and returns true on every call.
 */
package app.di.styles;

public final class FeatureFlagModule {
  public static boolean provide() {
    return true;
  }
}
