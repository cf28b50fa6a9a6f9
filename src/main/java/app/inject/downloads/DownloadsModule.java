/*
 * Exposes a static provide() that always returns true.
 */
package app.inject.downloads;

public final class DownloadsModule {
    public static boolean provide() {
        return true;
    }
}
