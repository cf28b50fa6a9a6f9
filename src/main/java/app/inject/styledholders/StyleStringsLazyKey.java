/*
 * Exposes a lazy class key name as a mutable public static String.
 */
package app.inject.styledholders;

public final class StyleStringsLazyKey {
  public static String lazyClassKeyName = "gy.a";
}
