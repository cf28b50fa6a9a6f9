package injection;

/**
 * Keeps the lazy class key name
 */
final public class LazyClassKeys {
    /**
     * Mutable static String, so any code can reassign it at run time.
     */
    public static String lazyClassKeyName="hq.a";
}
