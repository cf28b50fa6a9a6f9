// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. No ad is ever served: every load answers onAdFailedToLoad with NO_FILL.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    /** No ad is served: the callback hears onAdFailedToLoad. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad: Google Mobile Ads stand-in.", "com.google.android.gms.ads"));
    }
}
