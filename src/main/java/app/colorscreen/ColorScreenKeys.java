/*
 * Exposes a static lazy class key string, holding the same value as ColorScreenLazyKeys.
 */
package app.colorscreen;

public final class ColorScreenKeys {
  public static String lazyClassKeyName = "ly.a";
}
