/*
 * Exposes one class-key name string in a public, non-final static field.
 */
package app.newsdetail;

public final class ClassKeyHolderSix {
    public static String lazyClassKeyName = "bz.i";
}
