// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. No ad is ever served: every load answers onAdFailedToLoad with NO_FILL.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;

    protected BaseAdView(Context context) { super(context); }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    /** No ad is served: the listener hears onAdFailedToLoad. */
    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {}

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
}
