/*
 * Supplies a constant boolean value, returning true on every call.
 */
package app.flags2;

public final class AlwaysTrueModule {

    public static boolean provide() {
        return true;
    }

}
