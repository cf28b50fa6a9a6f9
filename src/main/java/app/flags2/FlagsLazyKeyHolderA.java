package app.flags2;

/**
 * Holds the class name used as a lazy map key.
 */
public final class FlagsLazyKeyHolderA {

    /**
     * Both holders in this package keep the same key name.
     */
    public static String lazyClassKeyName = "xw.a";

}
