/*
 * A single app-wide media session is created once and then shared. Outgoing commands go through
 * its controller's transport controls, and because the object registers itself as the session's
 * callback, play(), pause() and the others come back into onPlay(), onPause() and the rest. Each
 * incoming command goes to the external callback when one is set, and otherwise to the current
 * player. Player state, errors, queue and metadata become session state through MediaSessionMapper
 * and setPlaybackState(), which stops a plain stop from replacing an error. initMediaSessions()
 * must run first, because every member works on the nullable session or controller and does
 * nothing without them.
 */
package com.renvolia.framework.player.common.mediasession

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.VolumeProviderCompat

import app.logging3.d
import app.logging3.w

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.CustomActionProvider
import com.renvolia.framework.base.player.DefaultCustomActionProvider
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.PlayerMediaSession
import com.renvolia.framework.player.common.StringResourceIds

import app.imagerequest.ImageRequestFactory

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rk.PlaySource
import rk.EMPTY_PLAYBACK_STATE

/**
 * As an object, every field below is shared by all callers in the process, and nothing here
 * releases the session.
 */
object MediaSessionHandler : PlayerMediaSession() {

    private val sessionMapper = MediaSessionMapper()
    /**
     * The player from the latest setActive() call; it is used only when mediaSessionCallback is
     * null.
     */
    private var player: PlayerController? = null
    private var mediaSession: MediaSessionCompat? = null
    private var mediaController: MediaControllerCompat? = null
    /**
     * When this is non-null, it receives every incoming transport command and player is skipped.
     */
    private var mediaSessionCallback: MediaSessionCompat.Callback? = null
    /**
     * Held until it is read through getPendingPlayFromMediaId() or cleared by
     * clearPendingPlayFromMediaId().
     */
    private var pendingPlayFromMediaId: String? = null
    /**
     * Held weakly so the singleton does not keep the context alive; once the context is collected,
     * appContext is null and playback states get no custom actions.
     */
    private var contextRef: WeakReference<Context?> = WeakReference(null)
    private val appContext: Context?
        get() {
            return contextRef.get()
        }

    private var customActionProvider: CustomActionProvider = DefaultCustomActionProvider()

    override fun setMediaSessionCustomActionProvider(customActionProvider: CustomActionProvider) {
        this.customActionProvider = customActionProvider
    }

    override fun getMediaSessionCustomActionProvider(): CustomActionProvider = customActionProvider

    override fun initMediaSessions(context: Context) {
        // Only the first call builds the session; later calls change nothing, including
        // contextRef, even when they pass a different context.
        if (mediaSession == null) {
            mediaSession =
                MediaSessionCompat(
                    context,
                    context.getString(StringResourceIds.app_name) + " Media Session"
                )

            val extras = Bundle()
            // Five boolean extras, all set to true, are published in the session extras for
            // controllers to read; the same skip flags are set under two key prefixes.
            extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
            extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
            extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_QUEUE", true)
            extras.putBoolean(
                "android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT",
                true
            )
            extras.putBoolean(
                "android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS",
                true
            )
            mediaSession?.setExtras(extras)

            mediaSession?.sessionToken?.also { token ->
                try {
                    // If this throws, mediaController stays null, and rewind(), play() and the
                    // other outgoing commands do nothing.
                    mediaController = MediaControllerCompat(context, token)
                }catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
            // The object is its own callback, so commands sent through mediaController come back
            // into the on* methods below.
            mediaSession?.setCallback(this)

            // The session starts in STATE_NONE at position 0 and offers only the two search
            // actions from getDefaultActions().
            val playbackState = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0, 1.0f, SystemClock.elapsedRealtime())
                .setActions(sessionMapper.getDefaultActions())
                .build()
            setPlaybackState(playbackState)

            contextRef = WeakReference(context)
        }
    }

    override fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback?) {
        this.mediaSessionCallback = mediaSessionCallback
    }

    override fun setActive(player: PlayerController?) {
        // This replaces the player even when the argument is null, and it turns the session on if
        // it is not already active.
        this.player = player
        mediaSession?.also { session ->
            if (!session.isActive) session.isActive = true
        }
    }

    override fun setInactive(player: PlayerController?) {
        // Only the current player can deactivate the session, so an older player that stops after
        // a newer one took over leaves the newer one active.
        if (player == this.player) {
            this.player = null
            mediaSession?.isActive = false
        }
    }


    override fun rewind() {
        mediaController?.transportControls?.rewind()
    }

    override fun play() {
        // The command goes through the session to onPlay() rather than straight to the player, so
        // the external callback still handles it first.
        mediaController?.transportControls?.play()
    }

    override fun pause() {
        mediaController?.transportControls?.pause()
    }

    override fun stop() {
        mediaController?.transportControls?.stop()
    }

    override fun fastForward() {
        mediaController?.transportControls?.fastForward()
    }

    override fun skipToNext() {
        mediaController?.transportControls?.skipToNext()
    }

    override fun skipToPrevious() {
        mediaController?.transportControls?.skipToPrevious()
    }


    override fun onFastForward() {
        super.onFastForward()
        // The callback returns Unit, which is non-null, so the player is reached only when
        // mediaSessionCallback is null; the handlers below use the same pattern.
        mediaSessionCallback?.onFastForward() ?: player?.seekForward()
    }

    override fun onPause() {
        super.onPause()
        d("onPause")
        mediaSessionCallback?.onPause() ?: player?.pause()
    }

    override fun onPlay() {
        super.onPlay()
        d("onPlay")
        mediaSessionCallback?.onPlay() ?: player?.play()
    }

    override fun onRewind() {
        super.onRewind()
        mediaSessionCallback?.onRewind() ?: player?.seekBackward()
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        mediaSessionCallback?.onSkipToNext() ?: player?.skipForward()
    }

    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        mediaSessionCallback?.onSkipToPrevious() ?: player?.skipBackward()
    }

    override fun onStop() {
        super.onStop()
        mediaSessionCallback?.onStop() ?: player?.stop()
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        mediaSessionCallback?.also { callback ->
            callback.onPlayFromMediaId(mediaId, extras)
            return
        }
        d("playFromMediaId mediaId: $mediaId  extras= $extras")
        // With no external callback, the id is only stored and nothing starts playing here.
        setPendingPlayFromMediaId(mediaId)
    }

    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
        // Without an external callback, the search is only logged; onPrepareFromSearch and
        // onSkipToQueueItem below do the same.
        mediaSessionCallback?.onPlayFromSearch(query, extras)
            ?: d("onPlayFromSearch query: $query  extras= $extras")
    }

    override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
        mediaSessionCallback?.onPrepareFromSearch(query, extras)
            ?: d("onPrepareFromSearch query: $query  extras= $extras")
    }

    override fun onSkipToQueueItem(queueId: Long) {
        mediaSessionCallback?.onSkipToQueueItem(queueId)
            ?: d("skipToQueueItem queueId: $queueId")
    }

    override fun onCustomAction(action: String, extras: Bundle?) {
        super.onCustomAction(action, extras)

        mediaSessionCallback?.also { callback ->
            callback.onCustomAction(action, extras)
            return
        }

        // This is reached only with no external callback: these two actions reuse onRewind() and
        // onFastForward(), which then go to the player, and any other action is ignored.
        when (action) {
            ".action.AIM_REWIND" -> onRewind()
            ".action.AIM_FAST_FORWARD" -> onFastForward()
        }
    }

    override fun setPendingPlayFromMediaId(mediaId: String?) {
        d("setPendingPlayFromMediaId $mediaId")
        pendingPlayFromMediaId = mediaId
    }

    override fun clearPendingPlayFromMediaId() {
        d("clearPendingPlayFromMediaId")
        pendingPlayFromMediaId = null
    }

    override fun getPendingPlayFromMediaId(): String? {
        return pendingPlayFromMediaId
    }

    override fun getController(): MediaControllerCompat? = mediaSession?.controller

    override fun getSessionToken(): MediaSessionCompat.Token? = mediaSession?.sessionToken

    override fun getQueue(): MutableList<MediaSessionCompat.QueueItem?>? =
        mediaSession?.controller?.queue

    override fun getPlaybackState(): PlaybackStateCompat {
        // Falls back to EMPTY_PLAYBACK_STATE when there is no session, no controller or no state
        // yet.
        return getController()?.playbackState ?: EMPTY_PLAYBACK_STATE
    }

    override fun setMediaSessionMetaData(
        context: Context,
        imageRequestFactory: ImageRequestFactory?,
        detail: NotificationDetail
    ) {
        // Runs in a new scope on the IO dispatcher that is neither kept nor cancelled, because
        // loadBlocking() holds its thread while the image loads; this method returns before the
        // metadata is set.
        CoroutineScope(Dispatchers.IO).launch {
            // The value is null when there is no large image URL or no factory, and the art URI is
            // then null; a missing error URL becomes an empty string and a missing error resource
            // becomes -1.
            val avatarImageUri = detail.largeImageUrl?.let {
                imageRequestFactory?.newInstance()
                    ?.setErrorImageUrl(detail.largeImageErrorUrl ?: "")
                    ?.setErrorImageRes(detail.largeImageErrorRes ?: -1)
                    ?.loadBlocking(context, it)
            }

            setMetadata(
                sessionMapper.getMediaSessionMetaData(
                    detail,
                    avatarImageUri
                )
            )
        }
    }

    override fun setPlaybackToRemote(volumeProvider: VolumeProviderCompat) {
        mediaSession?.setPlaybackToRemote(volumeProvider)
    }

    override fun setPlaybackToLocal() {
        // Volume goes back to local handling on the music stream.
        mediaSession?.setPlaybackToLocal(AudioManager.STREAM_MUSIC)
    }

    override fun setMediaSessionPlaybackState(
        playbackState: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        canSkip: Boolean,
        source: PlaySource?
    ) {
        // A null source counts as not pausable, so stop is offered instead of pause while playing.
        val actions = sessionMapper.getActionsForState(
            playbackState,
            source?.canPause() ?: false,
            hasNext,
            hasPrevious,
            canSkip
        )
        // Custom actions are added below only while the weakly held context is still alive.
        val state = sessionMapper.getSessionPlaybackState(playbackState)

        // Start building playback state
        val sessionPlaybackState = PlaybackStateCompat.Builder()
            .setState(state, positionMs, playbackSpeed, SystemClock.elapsedRealtime())
            .setActions(actions)

        // Add custom actions
        appContext?.also { context ->
            customActionProvider.getCustomActions(
                context,
                playbackState,
                positionMs,
                playbackSpeed,
                hasNext,
                hasPrevious,
                source
            ).forEach { sessionPlaybackState.addCustomAction(it) }
        }

        setPlaybackState(sessionPlaybackState.build())
    }

    override fun setQueue(queueItems: List<MediaSessionCompat.QueueItem>?) {
        mediaSession?.setQueue(queueItems)
    }

    override fun setMetadata(metaData: MediaMetadataCompat) {
        mediaSession?.setMetadata(metaData)
    }


    override fun setPlaybackState(state: PlaybackStateCompat) {
        d("setPlaybackState : $state")
        // A STOPPED state does not replace an ERROR state, so after a fatal error a stop keeps the
        // error visible until clearFatalError() or some other state arrives.
        if (state.state == PlaybackStateCompat.STATE_STOPPED &&
            getPlaybackState().state == PlaybackStateCompat.STATE_ERROR
        ) {
            // Ignore state change from error to stopped
        } else {
            try {
                // An IllegalStateException from the session is logged and dropped.
                mediaSession?.setPlaybackState(state)
            } catch (e: IllegalStateException) {
                w(e)
            }
        }
    }


    override fun clearFatalError() {
        if (getPlaybackState().state == PlaybackStateCompat.STATE_ERROR) {
            // Calls the session directly, bypassing the STOPPED filter, and does so only when the
            // current state is an error.
            mediaSession?.setPlaybackState(EMPTY_PLAYBACK_STATE)
        }
    }

    override fun setFatalError(
        errorCode: Int,
        errorMessage: String?,
        positionMs: Long,
        playbackSpeed: Float
    ) {
        d("setFatalError :- errorCode : $errorCode errorMessage : $errorMessage")
        // No actions are set, so the error state offers none; position and speed are passed
        // through as given.
        val sessionPlaybackState = PlaybackStateCompat.Builder()
            .setErrorMessage(errorCode, errorMessage)
            .setState(PlaybackStateCompat.STATE_ERROR, positionMs, playbackSpeed, SystemClock.elapsedRealtime())
        setPlaybackState(sessionPlaybackState.build())
    }

    override fun setNonFatalError(
        errorCode: Int,
        errorMessage: String?,
        positionMs: Long,
        playbackSpeed: Float
    ) {
        // Keeps the current state code and adds the error to it; actions and custom actions from
        // the previous state are not carried over.
        val sessionPlaybackState = PlaybackStateCompat.Builder()
            .setErrorMessage(errorCode, errorMessage)
            .setState(
                getPlaybackState().state,
                positionMs,
                playbackSpeed,
                SystemClock.elapsedRealtime()
            )
        setPlaybackState(sessionPlaybackState.build())
    }
}
