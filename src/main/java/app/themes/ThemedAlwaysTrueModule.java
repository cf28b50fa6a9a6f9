/*
 * Supplies a constant boolean; provide returns true on every call.
 */
package app.themes;

public final class ThemedAlwaysTrueModule {

    public static boolean provide() {
        return true;
    }

}
