package app.social;

/**
 * Key kept as a string, so the named class is not loaded.
 */
public final class ThemeGroupLazyKeys {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "iy.g";
}
