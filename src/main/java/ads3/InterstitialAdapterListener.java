/*
 * Deprecated callback set through which an interstitial adapter reports its load, open, click,
 * leave-application and close events. Each method takes the adapter itself as its first argument.
 */
package ads3;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import com.google.android.gms.ads.AdError;

@Deprecated
public interface InterstitialAdapterListener {

    void onAdClosed(@NonNull MediationInterstitialAdapter adapter);

    void onAdClicked(@NonNull MediationInterstitialAdapter adapter);

    void onAdLeftApplication(@NonNull MediationInterstitialAdapter adapter);

    void onAdOpened(@NonNull MediationInterstitialAdapter adapter);

    /**
     * The int error code overload is deprecated; the AdError overload below carries the failure
     * instead.
     */
    @Deprecated
    void onAdFailedToLoad(@NonNull MediationInterstitialAdapter adapter, int errorCode);

    void onAdFailedToLoad(@NonNull MediationInterstitialAdapter adapter, @NonNull AdError error);

    void onAdLoaded(@NonNull MediationInterstitialAdapter adapter);
}
