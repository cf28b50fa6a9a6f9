// Stand-in for the RudderStack Android SDK (com.rudderstack.android.sdk:core), which no public registry serves: only
// the members the app calls. Nothing is sent anywhere; tracked events are kept in RudderClient.tracked.
package com.rudderstack.android.sdk.core;

public class RudderConfig {
    private final String dataPlaneUrl;
    private final boolean newLifecycleEvents;

    RudderConfig(String dataPlaneUrl, boolean newLifecycleEvents) {
        this.dataPlaneUrl = dataPlaneUrl;
        this.newLifecycleEvents = newLifecycleEvents;
    }

    public String getDataPlaneUrl() { return dataPlaneUrl; }

    public boolean isNewLifeCycleEvents() { return newLifecycleEvents; }

    public static class Builder {
        private String dataPlaneUrl = "";
        private boolean newLifecycleEvents;

        public Builder withDataPlaneUrl(String url) { dataPlaneUrl = url; return this; }

        public Builder withNewLifecycleEvents(boolean enabled) { newLifecycleEvents = enabled; return this; }

        public RudderConfig build() { return new RudderConfig(dataPlaneUrl, newLifecycleEvents); }
    }
}
