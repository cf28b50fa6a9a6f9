/*
 * Holds the same value as StylesKeyHolder in its own reassignable static field.
 */
package app.inject.styles;

public final class StylesKeyHolderAlt {
    public static String lazyClassKeyName = "kz.a";
}
