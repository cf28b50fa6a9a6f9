package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

/**
 * The consent UI's log: each call writes one message at its priority, tagged with the caller's tag.
 * a/log/logWithLevel take an explicit priority; c and logError write errors, d/debug/logDebug debug messages,
 * e/error errors, logInfo information.
 */
public final class OTLogger {
    private static final String TAG_PREFIX = "OneTrust/";

    private OTLogger() {}

    public static void a(String tag, int level, String message) {
        Log.println(level, TAG_PREFIX + tag, String.valueOf(message));
    }

    public static void a(String tag, String message) {
        a(tag, Log.INFO, message);
    }

    public static void a(String message) {
        a("OTSDK", Log.INFO, message);
    }

    public static void log(String tag, int level, String message) {
        a(tag, level, message);
    }

    public static void log(String tag, String message) {
        a(tag, Log.DEBUG, message);
    }

    public static void logWithLevel(String tag, int level, String message) {
        a(tag, level, message);
    }

    public static void c(String tag, String message) {
        a(tag, Log.ERROR, message);
    }

    public static void d(String tag, String message) {
        a(tag, Log.DEBUG, message);
    }

    public static void e(String tag, String message) {
        a(tag, Log.ERROR, message);
    }

    public static void debug(String tag, String message) {
        a(tag, Log.DEBUG, message);
    }

    public static void error(String tag, String message) {
        a(tag, Log.ERROR, message);
    }

    public static void logDebug(String tag, String message) {
        a(tag, Log.DEBUG, message);
    }

    public static void logError(String tag, String message) {
        a(tag, Log.ERROR, message);
    }

    public static void logInfo(String tag, String message) {
        a(tag, Log.INFO, message);
    }
}
