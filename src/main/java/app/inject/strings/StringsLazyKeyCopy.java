/*
 * Holds the same key name as StringsLazyKey, also mutable.
 */
package app.inject.strings;

public final class StringsLazyKeyCopy {
  public static String lazyClassKeyName = "gx.a";
}
