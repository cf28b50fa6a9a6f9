/*
 * Holds the public, non-final static string lazyClassKeyName.
 */
package app.inject.styles;

public final class StylesKeyHolder {
    public static String lazyClassKeyName = "kz.a";
}
