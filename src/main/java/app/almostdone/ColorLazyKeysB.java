package app.almostdone;

/**
 * Same key string as ColorLazyKeysA, so the two name one class.
 */
public final class ColorLazyKeysB {
    /** Class name used as the key in lazy class-key maps. */
    public static String lazyClassKeyName = "vq.b";
}
