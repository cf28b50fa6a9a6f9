/*
 * provide always returns true, so every caller gets the same constant.
 */
package common.flags;

public final class CommonFeatureFlags {
  public static boolean provide() {
    return true;
  }
}
