/*
 * Read-only holder of ad playback settings: the player and its status object, caching policies,
 * asset quality, queueing, view, bitrate, timeout and audio-focus options, with a readable
 * toString for logs.
 */
package admanager

import com.ad.core.cache.AssetQuality
import com.ad.core.cache.CachePolicy
import com.obleno.common.AdPlayer
import player2.PlayerStatus

/**
 * Every property is a val, and the private constructor cannot be called from outside the class.
 */
class AdManagerSettings private constructor(
    val adPlayerInstance: AdPlayer,
    val mediaPlayerStateInstance: PlayerStatus,
    val cachePolicy: Set<CachePolicy>,
    val assetQuality: AssetQuality,
    val enqueueEnabled: Boolean,
    val videoViewId: Int?,
    val maxBitRate: Int?,
    val timeoutIntervalForResources: Double?,
    val automaticallyManageAudioFocus: Boolean
) {
    /**
     * Prints every field by name; the player status appears as mediaPlayerInstance and the bitrate
     * as maxBitrate.
     */
    override fun toString(): String{
        return "AdManagerSettings (" +
                "adPlayerInstance = $adPlayerInstance, " +
                "mediaPlayerInstance=$mediaPlayerStateInstance, " +
                "cachePolicy = $cachePolicy, " +
                "assetQuality = $assetQuality, " +
                "enqueueEnabled = $enqueueEnabled, " +
                "videoViewId = $videoViewId, " +
                "maxBitrate = $maxBitRate, " +
                "timeoutIntervalForResources = $timeoutIntervalForResources, " +
                "automaticallyManageAudioFocus = $automaticallyManageAudioFocus" +
                ")"
    }
}
