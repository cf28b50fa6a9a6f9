/*
 * Runnable that passes the request held in an AdLoadParams to the zzg method of an AdView's
 * delegate. An IllegalStateException from that call is caught and reported under
 * "BaseAdView.loadAd" instead of being thrown.
 */
package ads.core;

import com.google.android.gms.internal.ads.zzbyp;

final class LoadAdTask implements Runnable {

    private final AdView adView;
    private final AdLoadParams params;

    LoadAdTask(AdView adView, AdLoadParams params) {
        this.adView = adView;
        this.params = params;
    }

    @Override
    public final void run() {
        AdLoadParams params = this.params;
        AdView adView = this.adView;
        try {
            adView.delegate.zzg(params.request);
            return;
        } catch (IllegalStateException e) {
            zzbyp.zza(adView.getContext()).zzh(e, "BaseAdView.loadAd");
        }
    }
}
