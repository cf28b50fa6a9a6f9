/*
 * Holds a second reassignable static key name, initialised to the same string as the primary.
 */
package app.di.injection;

public final class ComponentKeyNamesSecondary {
    public static String lazyClassKeyName = "mw.a";
}
