package app.fragments;

/**
 * Holds the class name used as a lazy map key.
 */
public final class FragmentLazyKeyHolderA {

    /**
     * Both holders in this package keep the same key name.
     */
    public static String lazyClassKeyName = "xy.a";

}
