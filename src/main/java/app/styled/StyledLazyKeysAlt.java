package app.styled;

/**
 * Same value as StyledLazyKeys; the two must match.
 */
public final class StyledLazyKeysAlt {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "iw.a";
}
