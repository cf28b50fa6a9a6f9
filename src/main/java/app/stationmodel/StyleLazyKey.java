/*
 * Holds one non-final static string key, with the same text as the field in StyleLazyKeyMap.
 */
package app.stationmodel;

public final class StyleLazyKey {
    public static String lazyClassKeyName = "ty.c";
}
