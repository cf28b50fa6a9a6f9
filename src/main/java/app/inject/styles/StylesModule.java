/*
 * Exposes a static provide() that always returns true.
 */
package app.inject.styles;

public final class StylesModule {
    public static boolean provide() {
        return true;
    }
}
