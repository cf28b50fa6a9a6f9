/*
 * Holds one class-key name string, the same as LazyClassKeyHolderB2's, as a public static.
 */
package injection.theme;

public final class LazyClassKeyHolderB1 {
    public static String lazyClassKeyName = "ay.b";
}
