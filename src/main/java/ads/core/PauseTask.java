/*
 * Runnable that calls zzh on an AdView's delegate, catching any IllegalStateException and
 * reporting it under the "BaseAdView.pause" label instead of letting it propagate.
 */
package ads.core;

import com.google.android.gms.internal.ads.zzbyp;

final class PauseTask implements Runnable {

    private final AdView adView;

    PauseTask(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        AdView adView = this.adView;
        try {
            adView.delegate.zzh();
        } catch (IllegalStateException e) {
            zzbyp.zza(adView.getContext()).zzh(e, "BaseAdView.pause");
        }
    }
}
