package app.fragments;

/**
 * Holds the class name used as a lazy map key.
 */
public final class FragmentLazyKeyHolderB {

    /**
     * Matches FragmentLazyKeyHolderA so both resolve to one key.
     */
    public static String lazyClassKeyName = "xy.a";

}
