// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. No ad is ever served: every load answers onAdFailedToLoad with NO_FILL.
package com.google.android.gms.ads;

public enum AdFormat { BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD }
