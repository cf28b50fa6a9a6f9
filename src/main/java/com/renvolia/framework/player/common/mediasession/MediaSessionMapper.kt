/*
 * Converts player values into media session values: a player state into a session state code, a
 * player state with skip and pause flags into an action bit mask, and notification detail with an
 * image URI into metadata. The class holds no state, so each result depends only on its arguments.
 */
package com.renvolia.framework.player.common.mediasession

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.NotificationDetail

/**
 * This translates between AIM and media service enums and values.
 */
class MediaSessionMapper {
    /**
     * Any state other than buffering, paused or playing becomes STATE_STOPPED.
     */
    fun getSessionPlaybackState(playbackState: AIMPlayerEvent.PlaybackState): Int {
        return when (playbackState) {
            AIMPlayerEvent.PlaybackState.BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            AIMPlayerEvent.PlaybackState.PAUSED -> PlaybackStateCompat.STATE_PAUSED
            AIMPlayerEvent.PlaybackState.PLAYING -> PlaybackStateCompat.STATE_PLAYING
            else -> PlaybackStateCompat.STATE_STOPPED
        }
    }

    fun getDefaultActions(): Long {
        // Play from search and prepare from search appear in every action mask this class builds.
        return PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
                PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH
    }

    fun getActionsForState(
        playbackState: AIMPlayerEvent.PlaybackState,
        canPause: Boolean,
        hasNext: Boolean,
        hasPrevious: Boolean,
        canSkip: Boolean
    ): Long {
        var actions = getDefaultActions()

        // Skipping needs both flags: hasNext true with canSkip false adds nothing.
        if (hasNext && canSkip) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }

        if (hasPrevious && canSkip) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }

        // Example: canPause false, PLAYING, hasNext and canSkip true gives search | prepare-search
        // | next | stop. A pausable source gets pause instead of stop, and play is offered
        // whenever it is not playing or buffering.
        actions = if (canPause) {
            // Buffering is handled like playing, so the pause or stop action stays available while
            // loading.
            if (playbackState == AIMPlayerEvent.PlaybackState.PLAYING ||
                playbackState == AIMPlayerEvent.PlaybackState.BUFFERING
            ) {
                PlaybackStateCompat.ACTION_PAUSE or actions
            } else {
                actions or PlaybackStateCompat.ACTION_PLAY
            }

        } else {
            if (playbackState == AIMPlayerEvent.PlaybackState.PLAYING ||
                playbackState == AIMPlayerEvent.PlaybackState.BUFFERING
            ) {
                actions or PlaybackStateCompat.ACTION_STOP
            } else {
                actions or PlaybackStateCompat.ACTION_PLAY
            }
        }

        return actions
    }

    fun getMediaSessionMetaData(
        detail: NotificationDetail,
        imageUri: Uri?
    ): MediaMetadataCompat {
        val metadata = MediaMetadataCompat.Builder()
        // A null title or text becomes "-"; the title also fills the plain title key, and the text
        // also fills the artist key.
        metadata.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, detail.messageTitle ?: "-")
        metadata.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, detail.messageText ?: "-")
        metadata.putString(MediaMetadataCompat.METADATA_KEY_TITLE, detail.messageTitle ?: "-")
        metadata.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, detail.messageText ?: "-")
        // Stores null when no image was loaded.
        metadata.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUri?.toString())
        metadata.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, detail.duration)
        return metadata.build()
    }
}
