/*
 * Holds the same value as FeatureKeyHolder in its own reassignable static field.
 */
package app.inject.feature;

public final class FeatureKeyHolderAlt {
    public static String lazyClassKeyName = "kx.a";
}
