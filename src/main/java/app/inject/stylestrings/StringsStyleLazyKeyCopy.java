/*
 * Holds the same key name as StringsStyleLazyKey, also mutable.
 */
package app.inject.stylestrings;

public final class StringsStyleLazyKeyCopy {
  public static String lazyClassKeyName = "gw.a";
}
