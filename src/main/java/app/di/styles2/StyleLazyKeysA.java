package app.di.styles2;

/**
 * Holds a lazy class-key name; StyleLazyKeysB holds the same string.
 */
public final class StyleLazyKeysA {
    /** Class name used as the key in lazy class-key maps. */
    public static String lazyClassKeyName = "vw.a";
}
