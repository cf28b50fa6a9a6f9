/*
 * Exposes a single public, non-final static string field holding a class key name.
 */
package di.injection;

public final class StyledScreenLazyKeys {
    public static String lazyClassKeyName = "zq.b";
}
