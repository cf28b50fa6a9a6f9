/*
 * Supplies a flag value from a static method that always returns true.
 */
package app.featureflags;

public final class AlwaysEnabledModule {
    public static boolean provide() {
        return true;
    }
}
