/*
 * Defines the media-session layer as an abstract MediaSessionCompat.Callback. Subclasses create
 * the sessions, publish metadata and playback state built from player values, and relay transport
 * commands. They also record fatal and non-fatal errors, manage the queue, switch between local
 * and remote volume handling, and hold a replaceable CustomActionProvider plus a pending
 * play-from-media-id. The two constants are the action ids that DefaultCustomActionProvider gives
 * its rewind and fast-forward buttons.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.VolumeProviderCompat

import app.imagerequest.ImageRequestFactory

import rk.PlaySource

abstract class PlayerMediaSession : MediaSessionCompat.Callback() {

    abstract fun initMediaSessions(context: Context)
    abstract fun setMetadata(metaData: MediaMetadataCompat)
    /**
     * With these defaults a caller can pass only state and position: speed 1, no next or previous,
     * skipping allowed and no source. With DefaultCustomActionProvider, a null source means no
     * seek actions are offered.
     */
    abstract fun setMediaSessionPlaybackState(
        playbackState: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float = 1f,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false,
        canSkip: Boolean = true,
        sourceType: PlaySource? = null
    )

    abstract fun play()
    abstract fun pause()
    abstract fun stop()
    abstract fun skipToNext()
    abstract fun skipToPrevious()
    abstract fun fastForward()
    abstract fun rewind()

    abstract fun getSessionToken(): MediaSessionCompat.Token?
    abstract fun getController(): MediaControllerCompat?
    abstract fun setActive(player: PlayerController?)
    abstract fun setInactive(player: PlayerController?)
    abstract fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback?)
    abstract fun setMediaSessionMetaData(context: Context, imageRequestFactory: ImageRequestFactory?, detail: NotificationDetail)

    abstract fun getPlaybackState(): PlaybackStateCompat
    abstract fun setPlaybackState(state: PlaybackStateCompat)
    /**
     * Both error setters take position and speed as well as the code and message. Only the fatal
     * kind has a matching clear method.
     */
    abstract fun setFatalError(errorCode: Int, errorMessage: String?, positionMs: Long, playbackSpeed: Float)
    abstract fun setNonFatalError(errorCode: Int, errorMessage: String?, positionMs: Long, playbackSpeed: Float)
    abstract fun clearFatalError()

    abstract fun getQueue(): MutableList<MediaSessionCompat.QueueItem?>?
    abstract fun setQueue(queueItems: List<MediaSessionCompat.QueueItem>?)

    abstract fun setPlaybackToLocal()
    abstract fun setPlaybackToRemote(volumeProvider: VolumeProviderCompat)

    abstract fun getMediaSessionCustomActionProvider(): CustomActionProvider
    abstract fun setMediaSessionCustomActionProvider(customActionProvider: CustomActionProvider)
    abstract fun getPendingPlayFromMediaId(): String?
    abstract fun setPendingPlayFromMediaId(mediaId: String?)
    abstract fun clearPendingPlayFromMediaId()

    companion object {
        // Both ids start with a dot and have no package prefix. Handlers must match these exact
        // strings, because they are the action names that DefaultCustomActionProvider builds its
        // actions with.
        const val AIM_ACTION_FAST_FORWARD = ".action.AIM_FAST_FORWARD"
        const val AIM_ACTION_REWIND = ".action.AIM_REWIND"
    }
}
