/*
 * Supplies a flag value that is always true, via a static method.
 */
package app.di.categories;

public final class DefaultFeatureFlag {
    public static boolean provide() {
        return true;
    }
}
