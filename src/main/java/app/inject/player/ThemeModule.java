/*
 * Exposes a static provide() that always returns true.
 */
package app.inject.player;

public final class ThemeModule {
    public static boolean provide() {
        return true;
    }
}
