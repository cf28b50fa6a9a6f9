/*
 * Holds the public, non-final static string lazyClassKeyName.
 */
package app.inject.downloads;

public final class DownloadsKeyHolder {
    public static String lazyClassKeyName = "kw.a";
}
