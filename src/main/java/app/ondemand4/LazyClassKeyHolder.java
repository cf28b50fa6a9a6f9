/*
 * Holds a public, reassignable static string that names a class key.
 */
package app.ondemand4;

public final class LazyClassKeyHolder {
    public static String lazyClassKeyName = "jz.a";
}
