/*
 * Holds a key name in a public static string field that is not final.
 */
package app.inject.strings2;

public final class StringsStyleLazyKeys {
  public static String lazyClassKeyName = "ox.b";
}
