/*
 * Exposes a static provide() that always returns true.
 */
package app.inject.player;

public final class PlayerModule {
    public static boolean provide() {
        return true;
    }
}
