/*
 * Exposes a static provide() that always returns true.
 */
package app.inject.feature;

public final class FeatureModule {
    public static boolean provide() {
        return true;
    }
}
