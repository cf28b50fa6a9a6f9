// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. No ad is ever served: every load answers onAdFailedToLoad with NO_FILL.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private final String publisherProvidedId;
    private final int httpTimeoutMillis;

    private AdManagerAdRequest(Builder builder) {
        super(builder.targeting);
        publisherProvidedId = builder.publisherProvidedId;
        httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public String getPublisherProvidedId() { return publisherProvidedId; }

    public int getHttpTimeoutMillis() { return httpTimeoutMillis; }

    public static final class Builder {
        private final Bundle targeting = new Bundle();
        private String publisherProvidedId;
        private int httpTimeoutMillis = 60000;

        public Builder addCustomTargeting(String key, String value) {
            targeting.putString(key, value);
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
