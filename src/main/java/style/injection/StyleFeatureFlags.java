/*
 * provide always returns true, so every caller gets the same constant.
 */
package style.injection;

public final class StyleFeatureFlags {
  public static boolean provide() {
    return true;
  }
}
