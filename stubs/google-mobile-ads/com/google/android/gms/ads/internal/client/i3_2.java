// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. i3_2 is the SDK's internal video controller interface; the app names it as a type only.
package com.google.android.gms.ads.internal.client;

public interface i3_2 {}
