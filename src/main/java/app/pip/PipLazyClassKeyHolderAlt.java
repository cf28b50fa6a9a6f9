package app.pip;

/**
 * Holds the class name used as a lazy map key.
 */
public final class PipLazyClassKeyHolderAlt {
    /**
     * Holds the same name as PipLazyClassKeyHolder; keep the two equal.
     */
    public static String lazyClassKeyName = "uz.b";
}
