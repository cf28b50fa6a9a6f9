/*
 * Holds a static key name string identical to the one in StyleKeys.
 */
package app.stations;

@SuppressWarnings("all")
public final class StyleKeysSecondary {
  public static String lazyClassKeyName = "sz.b";

  public StyleKeysSecondary() {
  }
}
