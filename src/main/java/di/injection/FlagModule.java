/*
 * Supplies a constant boolean flag; provide() always returns true.
 */
package di.injection;

public final class FlagModule {

    public static boolean provide() {
        return true;
    }
}
