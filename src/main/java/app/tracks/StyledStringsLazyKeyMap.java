/*
 * Holds one non-final static string key whose text matches the field in StyledStringsLazyKey.
 */
package app.tracks;

public final class StyledStringsLazyKeyMap {
    public static String lazyClassKeyName = "tz.a";
}
