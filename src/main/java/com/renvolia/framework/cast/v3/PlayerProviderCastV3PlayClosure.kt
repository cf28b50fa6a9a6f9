/*
 * Turns a playback bearer into Cast media and starts it on the provider's remote media client.
 * invoke suspends while the provider resolves the media URL through redirects. It then builds the
 * media info and load options, marks the provider hijacked for media that isn't foreign, and
 * reports BUFFERING. Load and play then run on the main thread.
 */
package com.renvolia.framework.cast.v3

import android.os.Handler
import android.os.Looper
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.SourceType
import app.comparison.isGreaterThan
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import rk.PlaybackBearer
import rk.PlaybackService
import rk.PlaySource

/**
 * Builds the cast media for [bearer] and loads it on the remote media client,
 * always from the main thread.
 */
internal class PlayerProviderCastV3PlayClosure(
    private val bearer: PlaybackBearer,
    private val service: PlaybackService,
    private val source: PlaySource,
    private val customData: JSONObject,
    private val mediaMetadata: MediaMetadata,
    private val startPosition: Long,
    private val playerProvider: PlayerProviderCastV3,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The URL is resolved through redirects first; a null result falls back to the original
        // URL, and a missing URL to an empty string.
        val mediaInfo = MediaInfo.Builder(
            bearer.mediaUrl?.let { mediaUrl ->
                playerProvider.getFinalUrl(mediaUrl) ?: mediaUrl
            } ?: ""
        )
            .setContentType(bearer.mimeType ?: "")
            .setStreamType(
                if (service.duration?.isGreaterThan(-1L) == true || source.sourceType == SourceType.IP_OD)
                    MediaInfo.STREAM_TYPE_BUFFERED else MediaInfo.STREAM_TYPE_LIVE
            )
            .setCustomData(customData)
            .setMetadata(
                mediaMetadata
            )
            .setHlsSegmentFormat(
                bearer.extras?.get(HlsSegmentFormat.EXTRA_CC_HLS_SEGMENT_FORMAT) as String?
                    ?: run {
                        // Used when the bearer's extras lack the segment-format key; a non-String
                        // value under that key makes the cast throw.
                        HlsSegmentFormat.AAC
                    }
            )
            .build()
        // Autoplays from startPosition, with the same customData as the media info.
        val mediaLoadOptions = MediaLoadOptions.Builder()
            .setCustomData(customData)
            .setPlayPosition(startPosition)
            .setAutoplay(true)
            .build()
        // hijacked is set only while a remote media client exists and the media isn't foreign.
        playerProvider.remoteMediaClient?.let {
            if (!playerProvider.isForeignMedia(mediaInfo)) {
                playerProvider.hijacked = true
            }
        }
        playerProvider.notifyPlaybackState(AIMPlayerEvent.PlaybackState.BUFFERING)
        // Off the main thread, load and play are posted to it, so invoke returns before they run.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Handler(Looper.getMainLooper()).post {
                // The client is read again when the posted block runs, so if it is gone by then,
                // both calls are skipped.
                playerProvider.remoteMediaClient?.load(mediaInfo, mediaLoadOptions)
                playerProvider.remoteMediaClient?.play()
            }
        } else {
            playerProvider.remoteMediaClient?.load(mediaInfo, mediaLoadOptions)
            playerProvider.remoteMediaClient?.play()
        }
    }
}
