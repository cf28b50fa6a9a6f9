package app.social;

/**
 * Key kept as a string so the named class need not load.
 */
public final class ThemeLazyKeysPrimary {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "iy.a";
}
