/*
 * Supplies a constant flag: provide() returns true on every call.
 */
package app.injection2;

public final class AlwaysEnabledModule {
        public static boolean provide() {
        return true;
    }
}
