/*
 * Supplies true on every call, with no inputs or state.
 */
package app.strings;

public final class StringsAlwaysTrueModule {
    public static boolean provide() {
        return true;
    }
}
