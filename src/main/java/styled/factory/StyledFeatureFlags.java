/*
 * provide always returns true, so every caller gets the same constant.
 */
package styled.factory;

public final class StyledFeatureFlags {
  public static boolean provide() {
    return true;
  }
}
