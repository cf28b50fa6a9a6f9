/*
 * Holds the same static key string as ColorScreenKeys, in a separate class.
 */
package app.colorscreen;

public final class ColorScreenLazyKeys {
  public static String lazyClassKeyName = "ly.a";
}
