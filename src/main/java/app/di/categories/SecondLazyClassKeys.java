/*
 * Holds the same class key name string as FirstLazyClassKeys.
 */
package app.di.categories;

public final class SecondLazyClassKeys {
  public static String lazyClassKeyName = "tq.a";
}
