package ads3;

import core.AdError;

import androidx.annotation.NonNull;

import reward.Reward;

/**
 * Adds reward and video events. The deprecated overloads take a String or a Reward.
 */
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

    /**
     * The no-argument form is the one not deprecated.
     */
    void onUserEarnedReward();

    void onAdFailedToShow(@NonNull AdError error);

    @Deprecated
    void onAdFailedToShow(@NonNull String detail);

    @Deprecated
    void onUserEarnedReward(@NonNull Reward reward);

}
