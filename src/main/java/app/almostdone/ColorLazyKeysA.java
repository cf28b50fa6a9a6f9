package app.almostdone;

/**
 * Holds a lazy class-key name; ColorLazyKeysB holds the same string.
 */
public final class ColorLazyKeysA {
    /** Class name used as the key in lazy class-key maps. */
    public static String lazyClassKeyName = "vq.b";
}
