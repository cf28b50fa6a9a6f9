/*
 * Holds one class-key name string, the same as LazyClassKeyHolderB1's, as a public static.
 */
package injection.theme;

public final class LazyClassKeyHolderB2 {
    public static String lazyClassKeyName = "ay.b";
}
