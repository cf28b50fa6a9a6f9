// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): only the members the app
// calls. No ad is ever served: every load answers onAdFailedToLoad with NO_FILL.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    protected final Bundle customTargeting;

    protected AdRequest(Bundle customTargeting) { this.customTargeting = customTargeting; }

    public Bundle getCustomTargeting() { return customTargeting; }
}
