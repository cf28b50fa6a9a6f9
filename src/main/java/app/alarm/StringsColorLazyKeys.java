/*
 * Holds a key name in a public static string field that is not final.
 */
package app.alarm;

public final class StringsColorLazyKeys {
  public static String lazyClassKeyName = "oy.a";
}
