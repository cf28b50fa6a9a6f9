/*
 * Static provide method always returns true, and nothing can change it.
 */
package app.pip;

public final class PipFeatureToggle {
    public static boolean provide() {
        return true;
    }
}
