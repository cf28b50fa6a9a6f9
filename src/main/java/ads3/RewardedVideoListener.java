/*
 * Extends the ad event callbacks with a leave-application event and with video play, pause,
 * completion, mute and unmute events.
 */
package ads3;

public interface RewardedVideoListener extends AdEventListener {

    @Override
    void onAdClosed();

    @Override
    void reportAdClicked();

    void onAdLeftApplication();

    @Override
    void onAdOpened();

    @Override
    void reportAdImpression();

    void onVideoPlay();

    void onVideoPause();

    void onVideoComplete();

    void onVideoMute();

    void onVideoUnmute();
}
