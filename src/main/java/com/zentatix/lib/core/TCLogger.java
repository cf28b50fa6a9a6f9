package com.zentatix.lib.core;

import android.util.Log;

/**
 * Writes the consent library's messages to the Android log at or above the level set in {@link TCDebug}.
 */
public final class TCLogger {
    private static final TCLogger INSTANCE = new TCLogger();
    private static final String TAG = "TCConsent";

    private TCLogger() {}

    public static TCLogger getInstance() {
        return INSTANCE;
    }

    public void logMessage(String message, int level) {
        if (level >= TCDebug.getDebugLevel()) {
            Log.println(level, TAG, String.valueOf(message));
        }
    }
}
