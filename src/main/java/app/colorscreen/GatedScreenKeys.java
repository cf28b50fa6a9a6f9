/*
 * Exposes a static lazy class key string, identical to GatedScreenLazyKeys' value.
 */
package app.colorscreen;

public final class GatedScreenKeys {
  public static String lazyClassKeyName = "ly.g";
}
