/*
 * Holds the same class-key name literal as StyleLazyKeyHolder, publicly and statically.
 */
package app.style.di;

public final class StyleLazyKeyProvider {
  public static String lazyClassKeyName = "yy.a";
}
