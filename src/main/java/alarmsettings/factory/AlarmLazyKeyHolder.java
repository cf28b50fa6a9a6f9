/*
 * Holds a fixed class-key name in a public, non-final static string.
 */
package alarmsettings.factory;

public final class AlarmLazyKeyHolder {
  public static String lazyClassKeyName = "qq.a";
}
