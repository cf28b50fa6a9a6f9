package app.styled;

/**
 * Key held as a string so the named class need not be loaded.
 */
public final class StyledLazyKeys {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "iw.a";
}
