package app.di.styles2;

/**
 * Same key string as StyleLazyKeysA, so the two name one class.
 */
public final class StyleLazyKeysB {
    /** Class name used as the key in lazy class-key maps. */
    public static String lazyClassKeyName = "vw.a";
}
