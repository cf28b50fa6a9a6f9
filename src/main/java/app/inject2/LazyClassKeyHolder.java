package app.inject2;

/**
 * Holds the class name used as a lazy map key.
 */
public final class LazyClassKeyHolder {
    /**
     * The key is held as a string name, so the class named here is not loaded just to build the
     * map key.
     */
    public static String lazyClassKeyName = "uy.a";
}
