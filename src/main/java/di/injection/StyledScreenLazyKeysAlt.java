/*
 * Holds the same key string as StyledScreenLazyKeys, in its own non-final static field.
 */
package di.injection;

public final class StyledScreenLazyKeysAlt {
    public static String lazyClassKeyName = "zq.b";
}
