/*
 * provide always returns true, so every caller gets the same constant.
 */
package alarmsettings.factory;

public final class AlarmFeatureFlags {
  public static boolean provide() {
    return true;
  }
}
