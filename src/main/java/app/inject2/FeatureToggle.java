/*
 * Supplies a fixed true value through a static provide method.
 */
package app.inject2;

public final class FeatureToggle {
    public static boolean provide() {
        return true;
    }
}
