/*
 * Holds one public, mutable static string used as a key name.
 */
package alarm;

public final class SettingsPrimaryKeyNames {
  public static String lazyClassKeyName = "py.a";
}
