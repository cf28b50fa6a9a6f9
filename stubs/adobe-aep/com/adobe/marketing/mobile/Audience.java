// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile:core, identity, lifecycle, signal,
// userprofile, audience), which no public registry serves: only the members the app calls. Nothing is sent anywhere;
// the calls are kept in MobileCore.calls.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class Audience {
    private Audience() {}

    public static void registerExtension() { MobileCore.registered("Audience"); }

    /** Keeps the signal; the callback gets an empty visitor profile. */
    public static void signalWithData(Map<String, String> data, AdobeCallback<Map<String, Object>> callback) {
        MobileCore.calls.add("signalWithData:" + data);
        if (callback != null) callback.call(new HashMap<>());
    }
}
