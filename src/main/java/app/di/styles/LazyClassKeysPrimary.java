/*
 * Holds a class key name as a public, mutable static string.
 */
package app.di.styles;

public final class LazyClassKeysPrimary {
  public static String lazyClassKeyName = "rw.a";
}
