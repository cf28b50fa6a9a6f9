/*
 * Holds the same class-key name literal as StringsLazyKeyHolder, publicly and statically.
 */
package app.strings.di;

public final class StringsLazyKeyProvider {
  public static String lazyClassKeyName = "yx.a";
}
