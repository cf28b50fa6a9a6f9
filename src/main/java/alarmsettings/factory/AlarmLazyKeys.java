/*
 * Holds the same key string as AlarmLazyKeyHolder, also non-final.
 */
package alarmsettings.factory;

public final class AlarmLazyKeys {
  public static String lazyClassKeyName = "qq.a";
}
