package app.themes;

/**
 * Holds the class name used as a lazy map key.
 */
public final class ThemeLazyKeyHolderA {

    /**
     * Both holders in this package keep the same key name.
     */
    public static String lazyClassKeyName = "xx.d";

}
