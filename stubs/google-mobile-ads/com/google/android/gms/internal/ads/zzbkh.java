// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. zzbkh is the SDK's parcel of the native ad options; the stand-in carries no options, so zza gives the defaults.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class zzbkh {
    public static NativeAdOptions zza(zzbkh parcel) {
        return new NativeAdOptions();
    }
}
