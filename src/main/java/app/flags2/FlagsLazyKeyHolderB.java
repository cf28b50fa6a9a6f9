package app.flags2;

/**
 * Holds the class name used as a lazy map key.
 */
public final class FlagsLazyKeyHolderB {

    /**
     * Matches FlagsLazyKeyHolderA so both resolve to one key.
     */
    public static String lazyClassKeyName = "xw.a";

}
