package injection;

/**
 * Keeps the lazy class key name
 */
final public class LazyClassKeysAlt {
    /**
     * Holds the same value as LazyClassKeys; changing one does not change the other.
     */
    public static String lazyClassKeyName="hq.a";
}
