package app.pip;

/**
 * Holds the class name used as a lazy map key.
 */
public final class PipLazyClassKeyHolder {
    /**
     * The key is a class name held as a string, so that class is not loaded to build the key.
     */
    public static String lazyClassKeyName = "uz.b";
}
