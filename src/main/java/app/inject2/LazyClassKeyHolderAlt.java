package app.inject2;

/**
 * Holds the class name used as a lazy map key.
 */
public final class LazyClassKeyHolderAlt {
    /**
     * Holds the same name as LazyClassKeyHolder; if one changes, the other must change with it.
     */
    public static String lazyClassKeyName = "uy.a";
}
