/*
 * Holds the same key name as StringsColorLazyKeys, also in a reassignable field.
 */
package app.alarm;

public final class StringsColorLazyKeysHolder {
  public static String lazyClassKeyName = "oy.a";
}
