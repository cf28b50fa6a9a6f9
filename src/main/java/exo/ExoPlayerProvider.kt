package exo

import rk.PlaybackBearer
import rk.PlaySource
import rk.PlaybackService

/**
 * Plays streams from the network (live stations, on-demand URLs) with ExoPlayer.
 */
class ExoPlayerProvider(config: ExoPlayerConfig = ExoPlayerConfig()) : ExoPlayerEngine<PlaybackBearer>(config) {

    override fun play(bearer: PlaybackBearer, source: PlaySource, service: PlaybackService, startPosition: Long) {
        currentSource = source
        currentService = service
        playerHelper.init(bearer, source, service, startPosition, playWhenReady = true)
    }
}
