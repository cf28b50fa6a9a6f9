/*
 * Holds the same key name as ControlsLazyKeys, also in a reassignable field.
 */
package app.inject.fullscreen;

public final class ControlsLazyKeysHolder {
  public static String lazyClassKeyName = "oz.g";
}
