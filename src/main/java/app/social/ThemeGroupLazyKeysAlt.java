package app.social;

/**
 * Same value as ThemeGroupLazyKeys; keep both in step.
 */
public final class ThemeGroupLazyKeysAlt {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "iy.g";
}
