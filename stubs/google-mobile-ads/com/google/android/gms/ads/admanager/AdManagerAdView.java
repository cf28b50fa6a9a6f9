// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. No ad is ever served: every load answers onAdFailedToLoad with NO_FILL.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes = new AdSize[0];

    public AdManagerAdView(Context context) { super(context); }

    public AdSize[] getAdSizes() { return adSizes; }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
        if (adSizes.length > 0) setAdSize(adSizes[0]);
    }

    public void loadAd(AdManagerAdRequest request) { super.loadAd(request); }
}
