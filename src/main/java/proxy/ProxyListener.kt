package proxy

import com.obleno.common.AdPlayer
import com.obleno.core.a.PlayerEventSource
import lorveno.PlayerListener
import player2.PlayerStatus

/**
 * Wraps a PlayerListener added to a PlayerProxy: the AdPlayer's callbacks and the media player
 * state's events both reach the listener as PlayerListener calls.
 */
class ProxyListener(
    val listener: PlayerListener,
    val type: PlayerEventSource,
    val forUrl: List<String>,
    val instanceId: String
) : AdPlayer.Listener {

    fun processPlayerEvents(event: PlayerStatus.PlayerEvent) {
        when (event) {
            is PlayerStatus.PlayerEvent.Playing -> listener.onPlay()
            is PlayerStatus.PlayerEvent.Paused -> listener.onPause()
            is PlayerStatus.PlayerEvent.Resumed -> listener.onResume()
            is PlayerStatus.PlayerEvent.Failed -> listener.onError(event.id, event.error)
        }
    }

    override fun onLoading(time: Int?) = listener.onLoading(time)
    override fun onLoadingFinished(time: Int?) = listener.onLoadingFinished(time)
    override fun onPlay() = listener.onPlay()
    override fun onPause() = listener.onPause()
    override fun onResume() = listener.onResume()
    override fun onBuffering() = listener.onBuffering()
    override fun onBufferingFinished() = listener.onBufferingFinished()
    override fun onEnded() = listener.onEnded()
    override fun onError(error: String) = listener.onError(null, PlayerStatus.PlayerError(Error(error)))
    override fun onSeekToTrackEnd(time: Int) = listener.onSeekToTrackEnd(time)
    override fun onTrackChanged(index: Int) = listener.onTrackChanged(index)
    override fun onVolumeChanged(volume: Float) = listener.onVolumeChanged(volume)
    override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) = listener.onMetadata(metadataList)
    override fun onVideoSizeChanged(player: AdPlayer, width: Int, height: Int) =
        listener.onVideoSizeChanged(instanceId, width, height)
}
