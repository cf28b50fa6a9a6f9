/*
 * Holds the same key-name string as SettingsPrimaryKeyNames, in its own class.
 */
package alarm;

public final class SettingsSecondaryKeyNames {
  public static String lazyClassKeyName = "py.a";
}
