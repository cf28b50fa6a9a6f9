/*
 * Extends the ad event callbacks with a leave-application event and two failure-to-show reports.
 * The deprecated report takes a text detail and the other takes an AdError.
 */
package ads3;

import com.google.android.gms.ads.AdError;

import androidx.annotation.NonNull;

public interface FullScreenFailureListener extends AdEventListener {

    @Override
    void onAdClosed();

    @Override
    void reportAdClicked();

    void onAdLeftApplication();

    @Override
    void onAdOpened();

    @Override
    void reportAdImpression();

    @Deprecated
    void onAdFailedToShow(@NonNull String detail);

    void onAdFailedToShow(@NonNull AdError error);
}
