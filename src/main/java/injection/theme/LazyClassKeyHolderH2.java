/*
 * Holds one class-key name string, the same as LazyClassKeyHolderH1's, as a public static.
 */
package injection.theme;

public final class LazyClassKeyHolderH2 {
    public static String lazyClassKeyName = "ay.h";
}
