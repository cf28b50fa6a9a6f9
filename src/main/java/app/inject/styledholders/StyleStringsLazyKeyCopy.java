/*
 * Holds the same key name as StyleStringsLazyKey, also mutable.
 */
package app.inject.styledholders;

public final class StyleStringsLazyKeyCopy {
  public static String lazyClassKeyName = "gy.a";
}
