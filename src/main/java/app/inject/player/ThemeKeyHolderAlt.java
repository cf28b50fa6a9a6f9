/*
 * Holds the same value as ThemeKeyHolder in its own reassignable static field.
 */
package app.inject.player;

public final class ThemeKeyHolderAlt {
    public static String lazyClassKeyName = "ky.g";
}
