package exo

import app.media.ContextHolder
import rk.MediaBearer
import rk.PlaySource
import rk.PlaybackService

/**
 * Plays files on the device (downloads, recordings) with ExoPlayer.
 */
class LocalExoPlayerProvider(config: ExoPlayerConfig = ExoPlayerConfig()) : ExoPlayerEngine<MediaBearer>(config) {

    override fun play(bearer: MediaBearer, source: PlaySource, service: PlaybackService, startPosition: Long) {
        currentSource = source
        currentService = service
        playerHelper.init(ContextHolder.context.get(), bearer, source, service, startPosition, playWhenReady = true)
    }
}
