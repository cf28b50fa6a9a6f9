/*
 * Holds the public, non-final static string lazyClassKeyName.
 */
package app.inject.player;

public final class PlayerKeyHolder {
    public static String lazyClassKeyName = "ky.c";
}
