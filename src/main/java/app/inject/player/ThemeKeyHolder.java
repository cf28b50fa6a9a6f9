/*
 * Holds the public, non-final static string lazyClassKeyName.
 */
package app.inject.player;

public final class ThemeKeyHolder {
    public static String lazyClassKeyName = "ky.g";
}
