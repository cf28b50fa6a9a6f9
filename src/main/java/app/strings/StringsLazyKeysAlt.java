package app.strings;

/**
 * Same value as StringsLazyKeys; keep the two equal.
 */
public final class StringsLazyKeysAlt {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "ix.a";
}
