/*
 * Holds the same static key string as GatedScreenKeys, in a separate class.
 */
package app.colorscreen;

public final class GatedScreenLazyKeys {
  public static String lazyClassKeyName = "ly.g";
}
