/*
 * Supplies a constant flag: provide() takes no input and always returns true.
 */
package player3;

public final class PlayerFlagModule {

    public static boolean provide() {
        return true;
    }
}
