// Stand-in for the RudderStack Android SDK (com.rudderstack.android.sdk:core), which no public registry serves: only
// the members the app calls. Nothing is sent anywhere; tracked events are kept in RudderClient.tracked.
package com.rudderstack.android.sdk.core;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RudderClient {
    /** Every event given to track(), as "name " + properties, in order. */
    public static final List<String> tracked = new CopyOnWriteArrayList<>();
    private static RudderClient instance;
    private final String writeKey;
    private final RudderConfig config;
    private boolean optedOut;

    private RudderClient(String writeKey, RudderConfig config) {
        this.writeKey = writeKey;
        this.config = config;
    }

    public static synchronized RudderClient getInstance(Context context, String writeKey, RudderConfig config) {
        if (instance == null) instance = new RudderClient(writeKey, config);
        return instance;
    }

    public String getWriteKey() { return writeKey; }

    public RudderConfig getConfig() { return config; }

    public boolean isOptedOut() { return optedOut; }

    public void optOut(boolean optOut) { optedOut = optOut; }

    public void track(String event, RudderProperty property) {
        if (optedOut) return;
        Map<String, Object> map = property == null ? null : property.getMap();
        tracked.add(event + " " + map);
    }
}
