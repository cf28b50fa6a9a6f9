package app.privacy2;

/**
 * The key is kept as a plain string so the class it names need not be loaded to build the map.
 */
public final class LazyKeysPrimary {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "ir.a";
}
