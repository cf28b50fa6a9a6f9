// Stand-in for the RudderStack Android SDK (com.rudderstack.android.sdk:core), which no public registry serves: only
// the members the app calls. Nothing is sent anywhere; tracked events are kept in RudderClient.tracked.
package com.rudderstack.android.sdk.core;

import java.util.HashMap;
import java.util.Map;

public class RudderProperty {
    private final Map<String, Object> map = new HashMap<>();

    public Map<String, Object> getMap() { return map; }

    public RudderProperty putValue(Map<String, Object> values) {
        if (values != null) map.putAll(values);
        return this;
    }
}
