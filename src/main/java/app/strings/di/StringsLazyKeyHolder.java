/*
 * Holds a class-key name in a public, non-final static string.
 */
package app.strings.di;

public final class StringsLazyKeyHolder {
  public static String lazyClassKeyName = "yx.a";
}
