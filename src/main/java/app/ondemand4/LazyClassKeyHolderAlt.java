/*
 * Holds a second static string with the same class-key name, reassignable independently of the
 * first.
 */
package app.ondemand4;

public final class LazyClassKeyHolderAlt {
    public static String lazyClassKeyName = "jz.a";
}
