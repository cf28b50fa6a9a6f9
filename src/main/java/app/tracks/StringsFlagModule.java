/*
 * Supplies a constant flag: provide() takes no input and always returns true.
 */
package app.tracks;

public final class StringsFlagModule {

    public static boolean provide() {
        return true;
    }
}
