package app.social;

/**
 * Same value as ThemeLazyKeysPrimary; keep them equal.
 */
public final class ThemeLazyKeysSecondary {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "iy.a";
}
