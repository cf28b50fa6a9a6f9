/*
 * Holds one non-final static string key whose text matches the field in StyleLazyKey.
 */
package app.stationmodel;

public final class StyleLazyKeyMap {
    public static String lazyClassKeyName = "ty.c";
}
