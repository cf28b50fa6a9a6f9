/*
 * Exposes a lazy class key name as a mutable public static String.
 */
package app.inject.stylestrings;

public final class StringsStyleLazyKey {
  public static String lazyClassKeyName = "gw.a";
}
