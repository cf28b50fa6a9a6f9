/*
 * Returns true whenever provide is called.
 */
package app.social;

public final class ThemeEnabledModule {
    public static boolean provide() {
        return true;
    }
}
