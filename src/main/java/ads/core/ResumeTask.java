/*
 * Runnable that calls zzj on an AdView's delegate, catching any IllegalStateException and
 * reporting it under the "BaseAdView.resume" label instead of letting it propagate.
 */
package ads.core;

import com.google.android.gms.internal.ads.zzbyp;

final class ResumeTask implements Runnable {

    private final AdView adView;

    ResumeTask(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        AdView adView = this.adView;
        try {
            adView.delegate.zzj();
        } catch (IllegalStateException e) {
            zzbyp.zza(adView.getContext()).zzh(e, "BaseAdView.resume");
        }
    }
}
