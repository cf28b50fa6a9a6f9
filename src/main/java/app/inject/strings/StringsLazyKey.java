/*
 * Exposes a lazy class key name as a mutable public static String.
 */
package app.inject.strings;

public final class StringsLazyKey {
  public static String lazyClassKeyName = "gx.a";
}
