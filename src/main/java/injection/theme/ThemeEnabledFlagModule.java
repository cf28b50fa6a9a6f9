/*
 * Supplies a constant flag: provide takes no input and always returns true.
 */
package injection.theme;

public final class ThemeEnabledFlagModule {

    public static boolean provide() { return true; }
}
