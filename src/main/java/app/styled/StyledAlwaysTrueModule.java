/*
 * Supplies true on every call, with no inputs or state.
 */
package app.styled;

public final class StyledAlwaysTrueModule {
    public static boolean provide() {
        return true;
    }
}
