package com.cyvinex.s2s.s2sExtension;

import static androidx.lifecycle.Lifecycle.Event.ON_START;
import static androidx.lifecycle.Lifecycle.Event.ON_STOP;
import static com.cyvinex.s2s.s2sExtension.SensicEvent.play;
import static com.cyvinex.s2s.s2sExtension.SensicEvent.stop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cyvinex.s2s.s2sagent.S2SAgent;
import com.cyvinex.s2s.s2sagent.S2SConfig;
import com.google.ads.interactivemedia.v3.api.BaseManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives the content and ad agents from a 500 ms main-looper poll of the bound player.
 * lastContentEvent and lastAdEvent record which agent is currently playing, so play and stop are
 * each sent only once per transition.
 */
public class S2SExtension {

    private final Long timerIntervalMS = 500L;
    private final Context context;
    private final S2SConfig config;
    protected S2SAgent adAgent;
    protected S2SAgent contentAgent;
    long lastMillisecondsPlayAd = 0;
    private PlayerBinding playerBinding;
    private String contentId;
    private String streamId;
    private HashMap<String, String> customParams;
    private Handler timeObserver;
    private double timeJumpSeconds;
    private String streamStart;
    private SensicEvent lastAdEvent = stop;
    private final String adContentId;
    private SensicEvent lastContentEvent = stop;
    private double currentPlayPositionSeconds;
    private double lastAdPlayPositionSeconds;

    private boolean appWentToBackground = false;

    private boolean isLive = false;
    private int currentVolume;
    private float currentPlaybackSpeed;
    private double lastPlayPositionSeconds;

    /**
     * The main class for the extension integration. It checks play, pause, seeks or buffer events to
     * send the correct events as needed.
     *
     * @param config    S2S credentials and environment
     * @param contentId Content ID that is needed on first-party syncs
     * @param context   application context
     */
    @Deprecated
    public S2SExtension(@NonNull S2SConfig config, @NonNull String contentId,
                        @Nullable HashMap<String, String> customParams, @NonNull Context context) {
        this.contentId = contentId;
        this.adContentId = "ad";
        this.customParams = customParams;
        this.config = config;
        this.context = context.getApplicationContext();
        this.contentAgent = new S2SAgent(config.getUrl(), config.getMediaId(), config.getOptin(), config.getExtID(), context.getApplicationContext());
    }

    public S2SExtension(@NonNull S2SConfig config, @NonNull ContentMetadata metaData, @NonNull Context context) {
        this.contentId = metaData.getContentId();
        this.adContentId = "ad";
        this.customParams = metaData.getCustomParams();
        this.config = config;
        this.context = context.getApplicationContext();
        this.streamStart = metaData.getStreamStart();
        this.contentAgent = new S2SAgent(config.getUrl(), config.getMediaId(),  config.getOptin(), config.getExtID(),
                context.getApplicationContext());
    }

    /**
     * Runs once per tick, after the current position has been read. A jump of 1.5 s or more stops
     * both agents at the last known position. The next tick then sees no jump and starts playback
     * again from the new position.
     */
    private void checkStream() {
        //Determinar si cambiar de video, play o parar
        if (isHugeTimeJump()) {
            if (lastAdEvent == play) {
                // The ad agent is stopped with the wall-clock time elapsed since the ad started,
                // not with a player position.
                adAgent.stop(System.currentTimeMillis() - lastMillisecondsPlayAd);
                lastAdEvent = stop;
            }
            if (lastContentEvent == play) {
                contentAgent.stop((long) (1000 * lastPlayPositionSeconds));
                lastContentEvent = stop;
            }
            // Cleared so that getStreamPosition stops reporting the pre-jump position once the
            // stop has been sent.
            timeJumpSeconds = 0;
        } else {
            if (!playerBinding.isPlaying()) {
                stopAgents();
            } else {

                if (playerBinding.isPlayingAd()){
                    if (lastContentEvent == play) {
                        contentAgent.stop();
                        lastContentEvent = stop;
                    }
                    if (lastAdEvent != play) {
                        lastMillisecondsPlayAd = System.currentTimeMillis();
                        // The ad stream id is the content stream id with "ads" appended, which
                        // keeps it distinct from the content stream.
                        adAgent.playStreamOnDemand(adContentId, streamId + "ads", getOptions(), customParams);
                        lastAdEvent = play;
                    }
                } else {
                    if (lastAdEvent == play) {
                        adAgent.stop(System.currentTimeMillis() - lastMillisecondsPlayAd);
                        lastAdEvent = stop;
                    }
                    if (lastContentEvent != play) {
                        playContentAgent();
                        lastContentEvent = play;
                    }
                }

            }
        }
    }

    private void flushStorage() {
        if (adAgent != null) adAgent.flushEventStorage();
        if (contentAgent != null) contentAgent.flushEventStorage();
    }

    private Map<String, String> getOptions() {
        Map<String, String> map = new HashMap<>();
        map.put("volume", playerBinding.getVolume() + "");
        map.put("speed", playerBinding.getPlayBackSpeed() + "");
        return map;
    }

    /**
     * Uses the video URL as the stream id. If the URL is null or empty, a random number string is
     * used instead, which gives a new id on every call.
     */
    private String getStreamId() {
        if ((playerBinding.getVideoURL() != null) && (!playerBinding.getVideoURL().isEmpty()))
            return playerBinding.getVideoURL();
        else return Math.random() + "";

    }

    /**
     * The threshold is 500 / 1000 * 3 = 1.5 s, which is three tick intervals. During an ad, the
     * jump is measured from the last ad position, so moving between ad and content positions does
     * not count as a jump. The signed result is kept in timeJumpSeconds for getStreamPosition.
     */
    private boolean isHugeTimeJump() {
        double lastPosition = lastPlayPositionSeconds;
        if (playerBinding.isPlayingAd()) lastPosition =  lastAdPlayPositionSeconds;

        timeJumpSeconds = currentPlayPositionSeconds - lastPosition;
        return Math.abs(timeJumpSeconds) >= ((double) timerIntervalMS) / 1000 * 3;
    }

    private void observeTime() {
        timeObserver.postDelayed(() -> onTimeTick(), timerIntervalMS);
    }

    /**
     * ON_START resets all tracking state and restarts the poll. ON_STOP only sets a flag, and the
     * next tick acts on it.
     */
    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == ON_START) {
            appWentToBackground = false;
            prepare();
            postTimeHandler();
        } else if (event == ON_STOP) {
            appWentToBackground = true;
        }
    }

    /**
     * The tick reschedules itself. Going to the background, or a dead player, stops the agents,
     * flushes storage and returns without rescheduling, which ends the loop until the next
     * ON_START.
     */
    private void onTimeTick() {
        if (appWentToBackground) {
            stopAgents();
            flushStorage();
            return;
        }

        if ( playerBinding.isPlayerDead()) {
            stopAgents();
            flushStorage();
            return;
        }

        // While the player is buffering or idle, the agents are stopped but the positions are not
        // updated. Polling continues.
        if (playerBinding.isBufferingOrIdle()) {
            stopAgents();
            observeTime();
            return;
        }

        // Negative player positions are clamped to 0 before conversion. For example, 2500 ms
        // becomes 2.5 s.
        currentPlayPositionSeconds = Math.max(playerBinding.getCurrentPosition(), 0) / 1000.0;
        playbackSpeedChecker();
        volumeChecker();

        checkStream();

        // The last positions must be updated only after checkStream has run, because the jump
        // check and the stop positions both read the previous tick's values.
        if (playerBinding.isPlayingAd()) {
            lastAdPlayPositionSeconds = currentPlayPositionSeconds;
        } else {
            lastPlayPositionSeconds = currentPlayPositionSeconds;
        }
        observeTime();
    }

    private void playContentAgent() {
        if (playerBinding.isLiveStream()) {
            long currentOffset = playerBinding.getCurrentLiveOffsetMs();
            contentAgent.playStreamLive(contentId, streamStart, (int) currentOffset, streamId, getOptions(),  customParams);
            isLive = true;
        } else {
            contentAgent.playStreamOnDemand(contentId, streamId, getOptions(), customParams);
            isLive = false;
        }
        lastContentEvent = play;
    }

    /**
     * A change in playback speed while content is playing stops the content agent and restarts it,
     * so the new speed is sent in the options.
     */
    private void playbackSpeedChecker() {
        if ((currentPlaybackSpeed != playerBinding.getPlayBackSpeed()) && lastContentEvent == play) {
            contentAgent.stop();
            if (playerBinding.isLiveStream()) {
                long currentOffset = playerBinding.getCurrentLiveOffsetMs();
                contentAgent.playStreamLive(contentId, streamStart, (int) currentOffset, streamId,  getOptions(), customParams);
            } else {
                contentAgent.playStreamOnDemand(contentId, streamId, getOptions(), customParams);
            }
        }
        currentPlaybackSpeed = playerBinding.getPlayBackSpeed();
    }

    /**
     * The handler is replaced on every ON_START. The zero-delay post calls observeTime, so the
     * first tick runs 500 ms later.
     */
    private void postTimeHandler() {
        if (timeObserver != null) timeObserver.removeMessages(0);

        timeObserver = new Handler(Looper.getMainLooper());
        timeObserver.postDelayed(() -> observeTime(), 0);
    }

    /**
     * Speed starts at 1 and volume at 0. This means a non-default speed or volume is picked up on
     * the first tick, but only once content is already marked as playing.
     */
    private void prepare() {
        currentPlayPositionSeconds = 0;
        lastPlayPositionSeconds = 0;
        lastContentEvent = lastAdEvent = stop;
        currentVolume = 0;
        currentPlaybackSpeed = 1;
    }

    /**
     * A live stream is stopped without a position. On demand, the agent receives the last position
     * in milliseconds. For example, 12.3 s becomes 12300.
     */
    private void stopAgents() {
        if (lastAdEvent == play) {
            if (adAgent != null) {
                adAgent.stop(System.currentTimeMillis() - lastMillisecondsPlayAd);
                lastAdEvent = stop;
            }
        }

        if (lastContentEvent == play) {
            if (isLive) {
                contentAgent.stop();
            } else
                contentAgent.stop((long) (1000 * lastPlayPositionSeconds));
            lastContentEvent = stop;
        }
    }

    /**
     * A volume change is sent only while content is playing. The stored value is updated on every
     * tick either way.
     */
    private void volumeChecker() {
        if ((currentVolume != playerBinding.getVolume()) && (lastContentEvent == play)) {
            contentAgent.volume(playerBinding.getVolume() + "");
        }
        currentVolume = playerBinding.getVolume();
    }

    /**
     * Method that initializes S2S native Ad tracking showing ad duration.
     * It requires a {@link PlayerBinding} object bound through bindPlayer.
     */
    public void activateNativeAdSupport() {
        adAgent = new S2SAgent(config.getUrl(), config.getMediaId(),  config.getOptin(), config.getExtID(),
                context);
        adAgent.setStreamPositionCallback(() -> getNativeAdElapsedMs());
        // Both ad activation paths replace any existing adAgent with a new one. They must be
        // called after bindPlayer, because playerBinding is used here.
        adAgent.setExtensionVersion("1.18.2");
        playerBinding.activateAdSupport();
    }

    /**
     * Activates Google IMA Ad tracking showing ad duration using
     * adsManager listeners. It requires a {@link PlayerBinding} object
     * bound through bindPlayer.
     */
    public void activateGoogleIMASupport(BaseManager adsManager) {
        adAgent = new S2SAgent(config.getUrl(), config.getMediaId(),  config.getOptin(), config.getExtID(),
                context);
        adAgent.setStreamPositionCallback(() -> getAdElapsedMs());
        adAgent.setExtensionVersion("1.18.2");
        playerBinding.activateGoogleIMASupport(adsManager);
    }

    /**
     * Method that attaches the player and through lifecycle, detects app states and sends stop/resume events.
     * It needs a custom object {@link PlayerBinding} in order to get
     * stream VOD or live information such a current seconds or delay time.
     *
     * @param playerBinding A getter binding between Player and S2SExtension
     * @param owner         Activity on which S2SExtension should bind with Player and AppLifecycle
     */
    public void bindPlayer(@NonNull PlayerBinding playerBinding, @NonNull LifecycleOwner owner) {
        this.playerBinding = playerBinding;
        // The stream id is fixed here. It changes only when setParameters is called.
        streamId = getStreamId();

        contentAgent.setStreamPositionCallback(() -> getStreamPosition());

        // Ticking begins only once the owner reaches ON_START.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleEvent(source, event));
    }

    /**
     * Assign content ID, Custom Parameters and stream ID that will
     * be used to identify content in a Playlist, for example.
     *
     * @param contentId     content ID that is needed on first-party syncs
     * @param customParams  Map with custom parameters that will be used inside S2SAgent.playStreamOnDemand()
     */
    @Deprecated
    public void setParameters(@NonNull String contentId, @Nullable HashMap<String, String> customParams) {
        this.contentId = contentId;
        this.customParams = customParams;
        streamId = getStreamId();
    }

    /**
     * Assign content ID, Custom Parameters and stream ID that will
     * be used to identify content in a Playlist, for example.
     *
     * @param metadata object that handles the metaData information
     */
    public void setParameters( @NonNull ContentMetadata metadata) {
        this.contentId = metadata.getContentId();
        this.customParams = metadata.getCustomParams();
        this.streamStart = metadata.getStreamStart();
        streamId = getStreamId();
    }
    /**
     * Returns the milliseconds elapsed since the ad play was sent, narrowed to an int.
     */
    private Integer getAdElapsedMs() {
        return (int) (System.currentTimeMillis() - lastMillisecondsPlayAd);
    }

    private Integer getNativeAdElapsedMs() {
        return (int) (System.currentTimeMillis() - lastMillisecondsPlayAd);
    }

    /**
     * While a forward jump is pending, the position before the jump is reported. The value is
     * converted to milliseconds before the cast, so 12.7 s gives 12700.
     */
    private Integer getStreamPosition() {
        if (timeJumpSeconds > 0) {
            return (int) (lastPlayPositionSeconds * 1000);
        } else {
            return playerBinding.getStreamPositionCallback().onCallback();
        }

    }

}
