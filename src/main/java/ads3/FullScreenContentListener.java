/*
 * Extends the ad event callbacks with a failure-to-show report carrying an AdError. The four
 * inherited methods are only redeclared, unchanged.
 */
package ads3;

import com.google.android.gms.ads.AdError;

import androidx.annotation.NonNull;

public interface FullScreenContentListener extends AdEventListener {

    @Override
    void onAdClosed();

    @Override
    void reportAdClicked();

    @Override
    void onAdOpened();

    @Override
    void reportAdImpression();

    void onAdFailedToShow(@NonNull AdError error);
}
