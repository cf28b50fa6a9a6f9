package app.di.player3;

/**
 * Holds a lazy class-key name; PlayerLazyKeysB holds the same string.
 */
public final class PlayerLazyKeysA {
    /** Class name used as the key in lazy class-key maps. */
    public static String lazyClassKeyName = "vx.a";
}
