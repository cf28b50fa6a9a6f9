/*
 * Holds one class-key name string, the same as LazyClassKeyHolderH2's, as a public static.
 */
package injection.theme;

public final class LazyClassKeyHolderH1 {
    public static String lazyClassKeyName = "ay.h";
}
