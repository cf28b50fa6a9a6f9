/*
 * Holds the public, non-final static string lazyClassKeyName.
 */
package app.inject.feature;

public final class FeatureKeyHolder {
    public static String lazyClassKeyName = "kx.a";
}
