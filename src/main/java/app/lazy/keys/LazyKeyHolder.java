/*
 * Holds a class-key string in a public static field, matching LazyKeyModule.
 */
package app.lazy.keys;

public final class LazyKeyHolder {
    public static String lazyClassKeyName = "zw.a";
}
