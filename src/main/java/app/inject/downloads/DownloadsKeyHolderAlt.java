/*
 * Holds the same value as DownloadsKeyHolder in its own reassignable static field.
 */
package app.inject.downloads;

public final class DownloadsKeyHolderAlt {
    public static String lazyClassKeyName = "kw.a";
}
