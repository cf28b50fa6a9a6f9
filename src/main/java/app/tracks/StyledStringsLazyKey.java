/*
 * Holds one non-final static string key, with the same text as the field in
 * StyledStringsLazyKeyMap.
 */
package app.tracks;

public final class StyledStringsLazyKey {
    public static String lazyClassKeyName = "tz.a";
}
