/*
 * Holds a class-key name in a public, non-final static string.
 */
package app.style.di;

public final class StyleLazyKeyHolder {
  public static String lazyClassKeyName = "yy.a";
}
