/*
 * Holds the same value as PlayerKeyHolder in its own reassignable static field.
 */
package app.inject.player;

public final class PlayerKeyHolderAlt {
    public static String lazyClassKeyName = "ky.c";
}
