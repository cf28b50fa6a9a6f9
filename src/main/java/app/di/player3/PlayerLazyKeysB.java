package app.di.player3;

/**
 * Same key string as PlayerLazyKeysA, so the two name one class.
 */
public final class PlayerLazyKeysB {
    /** Class name used as the key in lazy class-key maps. */
    public static String lazyClassKeyName = "vx.a";
}
