/*
 * Exposes one class-key name string in a public, non-final static field.
 */
package app.featureflags;

public final class ClassKeyHolderOne {
    public static String lazyClassKeyName = "bx.a";
}
