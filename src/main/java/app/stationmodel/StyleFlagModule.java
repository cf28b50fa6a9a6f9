/*
 * Supplies a constant flag: provide() takes no input and always returns true.
 */
package app.stationmodel;

public final class StyleFlagModule {

    public static boolean provide() {
        return true;
    }
}
