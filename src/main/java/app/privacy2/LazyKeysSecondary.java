package app.privacy2;

/**
 * Holds the same key string as LazyKeysPrimary; the two must stay equal.
 */
public final class LazyKeysSecondary {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "ir.a";
}
