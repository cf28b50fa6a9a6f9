/*
 * Holds a public, non-final static key name that any caller can reassign.
 */
package app.di.injection;

public final class ComponentKeyNamesPrimary {
    public static String lazyClassKeyName = "mw.a";
}
