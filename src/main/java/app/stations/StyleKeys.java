/*
 * Holds one static key name string used for lazy class lookup.
 */
package app.stations;

@SuppressWarnings("all")
public final class StyleKeys {
  public static String lazyClassKeyName = "sz.b";

  public StyleKeys() {
  }
}
