package com.zentatix.lib.core;

/**
 * Log settings of the consent library: the lowest android.util.Log priority written, and whether logging is on.
 */
public final class TCDebug {
    private static int debugLevel = android.util.Log.WARN;
    private static boolean notificationLog = false;

    private TCDebug() {}

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public static int getDebugLevel() {
        return debugLevel;
    }

    public static void setNotificationLog(boolean enabled) {
        notificationLog = enabled;
    }

    public static boolean isNotificationLog() {
        return notificationLog;
    }
}
