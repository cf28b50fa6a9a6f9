// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile:core, identity, lifecycle, signal,
// userprofile, audience), which no public registry serves: only the members the app calls. Nothing is sent anywhere;
// the calls are kept in MobileCore.calls.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileCore {
    /** Every call the app made, in order ("start", "configureWithAppID:x", "signalWithData:{...}", ...). */
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;

    private MobileCore() {}

    public static void setApplication(Application app) { application = app; }

    public static Application getApplication() { return application; }

    public static void setLogLevel(LoggingMode mode) { logLevel = mode; }

    public static LoggingMode getLogLevel() { return logLevel; }

    public static void configureWithAppID(String appId) { calls.add("configureWithAppID:" + appId); }

    /** Starts at once; the callback gets null (no error). */
    public static void start(AdobeCallback<?> callback) {
        calls.add("start");
        if (callback != null) callback.call(null);
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
        calls.add("setPrivacyStatus:" + status);
    }

    public static MobilePrivacyStatus getPrivacyStatus() { return privacyStatus; }

    static void registered(String extension) { calls.add("registerExtension:" + extension); }
}
