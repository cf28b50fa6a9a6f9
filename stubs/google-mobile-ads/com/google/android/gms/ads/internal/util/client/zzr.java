// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. zzr is the SDK's checked exception for a failed load of its dynamite module.
package com.google.android.gms.ads.internal.util.client;

public class zzr extends Exception {
    public zzr(Throwable cause) { super(cause); }
}
