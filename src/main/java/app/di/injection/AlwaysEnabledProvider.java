/*
 * Supplies a flag provider whose single method returns true unconditionally.
 */
package app.di.injection;

public final class AlwaysEnabledProvider {
    public static boolean provide() {
        return true;
    }
}
