/*
 * Supplies true on every call, with no inputs or state.
 */
package app.social;

public final class ThemeAlwaysTrueModule {
    public static boolean provide() {
        return true;
    }
}
