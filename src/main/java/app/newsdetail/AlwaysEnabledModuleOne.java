/*
 * Supplies a flag value from a static method that always returns true.
 */
package app.newsdetail;

public final class AlwaysEnabledModuleOne {
    public static boolean provide() {
        return true;
    }
}
