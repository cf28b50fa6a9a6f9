package com.cyvinex.s2s.s2sExtension;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.cyvinex.s2s.s2sagent.StreamPositionCallback;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.BaseManager;

/**
 * An abstract class which represents common player functions. This
 * class should be implemented and passed to {@link S2SExtension#bindPlayer(PlayerBinding, androidx.lifecycle.LifecycleOwner)}
 * as a setup configuration
 */
public abstract class PlayerBinding {

    final Context context;
    protected boolean isPlayingAd = false;
    protected boolean isAdSupportActivated;

    protected PlayerBinding(Context context) {
        this.context = context;
    }

    /**
     * Called by {@link S2SExtension#activateNativeAdSupport()}.
     * This function will enable the capability of recognizing when an ad is starting and when it
     * stops. It helps to determine later when adAgent is needed.
     */
    public abstract void activateAdSupport();

    /**
     * Registers an IMA listener that keeps isPlayingAd in step with the ad state. PAUSED,
     * COMPLETED and SKIPPED clear it. RESUMED, STARTED and CONTENT_PAUSE_REQUESTED set it. Every
     * other event type leaves the current value unchanged.
     */
    public void activateGoogleIMASupport(BaseManager adsManager) {
        // Set before the listener is added, so the flag is already true when the first ad event
        // arrives.
        isAdSupportActivated = true;
        adsManager.addAdEventListener(new AdEvent.AdEventListener() {
            @Override
            public void onAdEvent(@NonNull AdEvent adEvent) {
                switch (adEvent.getType()) {
                    case PAUSED:
                    case COMPLETED:
                    case SKIPPED:
                        isPlayingAd = false;
                        return;
                    case RESUMED:
                    case STARTED:
                    case CONTENT_PAUSE_REQUESTED:
                        isPlayingAd = true;
                }
            }
        });
    }

    /**
     * Returns the media stream volume as a percentage from 0 to 100. If the AudioManager calls
     * throw, it returns 0 instead.
     */
    public int getVolume() {
        int volume;
        int maxVolume;

        AudioManager audioService = (AudioManager) context.getSystemService(
                Context.AUDIO_SERVICE);
        try {
            maxVolume = audioService.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volume = audioService.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception ex) {
            return 0;
        }

        // Integer division truncates the result. For example, volume 7 of max 15 gives 700 / 15 =
        // 46.
        return (volume * 100) / maxVolume;
    }

    /**
     * Getter function that must return a URL in form of a String
     * that can be played.
     *
     * @return Video URL as a Plain String
     */
    public abstract String getVideoURL();

    /**
     * Getter function that must return the current playing position
     * in milliseconds.
     *
     * @return Current position in milliseconds
     */
    public abstract long getCurrentPosition();

    /**
     * Getter function that must return the duration of the stream
     * in milliseconds.
     *
     * @return Duration in milliseconds
     */
    public abstract long getDuration();

    /**
     * Getter function that must return the current player speed
     * Usually 1, but can change for live player delay controlled with speed
     * or resume timeline.
     *
     * @return player speed
     */
    public abstract float getPlayBackSpeed();

    /**
     * Getter function that must return if the stream is live or media on demand
     *
     * @return boolean with true if ils live and false otherwise
     */
    public abstract boolean isLiveStream();

    /**
     * Getter function that must return the lag in milliseconds between
     * player position and actual time of the live event.
     * For example a 15 seconds from the live broadcast will return 15000
     *
     * @return current seconds between player an live actual time in milliseconds
     */
    public abstract long getCurrentLiveOffsetMs();

    /**
     * Getter function that must return true if the player is idle or
     * buffering
     *
     * @return boolean with true if buffering or idle and false otherwise
     */
    public abstract boolean isBufferingOrIdle();

    /**
     * Getter function that must return true if the player is playing.
     *
     * @return boolean with true if ils playing and false otherwise
     */
    public abstract boolean isPlaying();

    /**
     * Getter function that must return true if the player is no longer usable.
     *
     * @return boolean with true if the player is dead and false otherwise
     */
    public abstract boolean isPlayerDead();

    /**
     * Supplies the content position that the content agent reports whenever no forward time jump
     * is pending.
     */
    public abstract StreamPositionCallback getStreamPositionCallback();

    /**
     * Getter for ad playing indicator.
     *
     * @return boolean with true if ad is playing and false if it's done
     */
    public abstract boolean isPlayingAd();
}
