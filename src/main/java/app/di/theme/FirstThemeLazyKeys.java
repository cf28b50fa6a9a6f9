/*
 * Stores a class key name string in a public, non-final static field.
 */
package app.di.theme;

public final class FirstThemeLazyKeys {
  public static String lazyClassKeyName = "tw.a";
}
