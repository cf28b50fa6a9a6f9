/*
 * Holds the same class key name string as the primary class.
 */
package app.di.styles;

public final class LazyClassKeysSecondary {
  public static String lazyClassKeyName = "rw.a";
}
