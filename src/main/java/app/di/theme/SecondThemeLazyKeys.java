/*
 * Stores the same class key name string as FirstThemeLazyKeys.
 */
package app.di.theme;

public final class SecondThemeLazyKeys {
    public static String lazyClassKeyName = "tw.a";
}
