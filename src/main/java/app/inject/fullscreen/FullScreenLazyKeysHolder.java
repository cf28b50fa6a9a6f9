/*
 * Holds the same key name as FullScreenLazyKeys, also in a reassignable field.
 */
package app.inject.fullscreen;

public final class FullScreenLazyKeysHolder {
  public static String lazyClassKeyName = "oz.a";
}
