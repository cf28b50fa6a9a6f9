package app.di.player3;

/**
 * Holds a fixed flag value for the dagger graph.
 */
public final class PlayerFlag {
    /**
     * Always returns {@code true}.
     */
    public static boolean provide() {
        // Constant; no input or state changes the result.
        return true;
    }
}
