/*
 * Supplies a boolean that is true on every call.
 */
package app.privacy2;

public final class AlwaysTrueModule {
    public static boolean provide() {
        return true;
    }
}
