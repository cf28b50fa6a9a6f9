/*
 * Holds a key name in a public static string field that is not final.
 */
package app.inject.fullscreen;

public final class ControlsLazyKeys {
  public static String lazyClassKeyName = "oz.g";
}
