package app.di.styles2;

/**
 * Holds a fixed flag value for the dagger graph.
 */
public final class AlwaysTrueFlag {
    /**
     * Always returns {@code true}.
     */
    public static boolean provide() {
        // Constant; no input or state changes the result.
        return true;
    }
}
