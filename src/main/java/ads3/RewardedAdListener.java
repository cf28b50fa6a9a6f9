/*
 * Extends the ad event callbacks with video start and completion, reward and failure-to-show
 * events.
 */
package ads3;

import com.google.android.gms.ads.AdError;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardedAdListener extends AdEventListener {

    @Override
    void onAdClosed();

    @Override
    void reportAdClicked();

    @Override
    void onAdOpened();

    @Override
    void reportAdImpression();

    void onVideoStart();

    void onVideoComplete();

    void onUserEarnedReward();

    void onAdFailedToShow(@NonNull AdError error);

    /**
     * Deprecated text form of the show failure; the AdError overload above carries it instead.
     */
    @Deprecated
    void onAdFailedToShow(@NonNull String detail);

    /**
     * Deprecated reward overload carrying a RewardItem; the no-argument onUserEarnedReward passes
     * no reward details.
     */
    @Deprecated
    void onUserEarnedReward(@NonNull RewardItem reward);

}
