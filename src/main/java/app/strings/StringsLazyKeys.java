package app.strings;

/**
 * Key kept as a string so the named class is not loaded.
 */
public final class StringsLazyKeys {
    // Class name used as the lazy map key.
    public static String lazyClassKeyName = "ix.a";
}
