package app.themes;

/**
 * Holds the class name used as a lazy map key.
 */
public final class ThemeLazyKeyHolderB {

    /**
     * Matches ThemeLazyKeyHolderA so both resolve to one key.
     */
    public static String lazyClassKeyName = "xx.d";

}
