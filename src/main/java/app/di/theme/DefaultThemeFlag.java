/*
 * Supplies a constant true flag through a static provide method.
 */
package app.di.theme;

public final class DefaultThemeFlag {
    public static boolean provide() {
        return true;
    }
}
