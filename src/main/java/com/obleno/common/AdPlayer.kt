package com.obleno.common

import android.view.Surface
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.video.AdVideoState

/**
 * A player that the ad SDK drives to play ad creatives; InternalAdPlayer is the SDK's own.
 */
interface AdPlayer {
    val name: String
    val version: String
    val playerCapabilities: List<PlayerCapabilities>
    var cacheAssetsHint: Boolean
    var enqueueEnabledHint: Boolean
    val isBufferingWhilePaused: Boolean
    val duration: Double?

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
    fun load(creativeUrlString: String)
    fun enqueue(creativeUrlString: String, index: Int)
    fun dequeue(index: Int)
    fun play()
    fun pause()
    fun reset()
    fun seekTo(position: Double)
    fun seekToTrackEnd()
    fun getCurrentTime(): Double
    fun getVolume(): Float
    fun setVolume(value: Float)
    fun getPlayerState(): List<PlayerState>
    fun setVideoState(videoState: AdVideoState?)
    fun setVideoSurface(surface: Surface)
    fun clearVideoSurface(surface: Surface)
    fun status(): Status
    fun release()

    enum class Status {
        INITIALIZED,
        BUFFERING,
        BUFFERING_FINISHED,
        PLAYING,
        PAUSED,
        FINISHED,
        FAILED
    }

    /** One key and value of the stream's metadata. */
    data class MetadataItem(val key: String, val value: String)

    interface Listener {
        fun onLoading(time: Int?)
        fun onLoadingFinished(time: Int?)
        fun onPlay()
        fun onPause()
        fun onResume()
        fun onBuffering()
        fun onBufferingFinished()
        fun onEnded()
        fun onError(error: String)
        fun onSeekToTrackEnd(time: Int)
        fun onTrackChanged(index: Int) {}
        fun onVolumeChanged(volume: Float) {}
        fun onMetadata(metadataList: List<MetadataItem>) {}
        fun onVideoSizeChanged(player: AdPlayer, width: Int, height: Int) {}
    }
}

/** The property forms of AdPlayer's getters, and the getter form of its capabilities, as callers use them. */
val AdPlayer.playerState: List<PlayerState> get() = getPlayerState()
val AdPlayer.currentTime: Double get() = getCurrentTime()
fun AdPlayer.getPlayerCapabilities(): List<PlayerCapabilities> = playerCapabilities
