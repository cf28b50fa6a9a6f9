/*
 * Holds the same class-key string as LazyKeyHolder in a public static field.
 */
package app.lazy.keys;

public final class LazyKeyModule {
    public static String lazyClassKeyName = "zw.a";
  }
