/*
 * Holds a class key name string in a public, non-final static field.
 */
package app.di.categories;

public final class FirstLazyClassKeys {
    public static String lazyClassKeyName = "tq.a";
}
