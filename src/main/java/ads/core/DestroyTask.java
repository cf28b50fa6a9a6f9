/*
 * Runnable that calls zza on an AdView's delegate, catching any IllegalStateException and
 * reporting it under the "BaseAdView.destroy" label instead of letting it propagate.
 */
package ads.core;

import com.google.android.gms.internal.ads.zzbyp;

final class DestroyTask implements Runnable {

    private final AdView adView;

    DestroyTask(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        AdView adView = this.adView;
        try {
            adView.delegate.zza();
        } catch (IllegalStateException e) {
            zzbyp.zza(adView.getContext()).zzh(e, "BaseAdView.destroy");
        }
    }
}
