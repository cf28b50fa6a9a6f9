package playerlistener

import com.ad.core.streaming.AdStreamManager
import com.ad.core.streaming.ErrorNotifyLambda
import com.ad.core.streaming.FinishPlayingUrlLambda
import com.ad.core.streaming.MetadataAssembler
import com.ad.core.streaming.PausePlaybackHandler
import com.ad.core.streaming.ResumePlaybackHandler
import com.obleno.common.AdPlayer
import lorveno.PlayerListener
import player2.PlayerStatus

/**
 * The stream manager's listener on its player: pause, resume, end, errors and metadata of the
 * stream are handed to the stream manager's handlers.
 */
class AdStreamPlayerListener(private val adStreamManager: AdStreamManager) : PlayerListener {
    override fun onPause() = PausePlaybackHandler(adStreamManager).handle()

    override fun onResume() = ResumePlaybackHandler(adStreamManager).handle()

    override fun onEnded() = FinishPlayingUrlLambda(adStreamManager).invoke()

    override fun onError(mediaId: String?, playerError: PlayerStatus.PlayerError) =
        ErrorNotifyLambda(adStreamManager, playerError).invoke()

    override fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) =
        MetadataAssembler(metadataList, adStreamManager).assemble()
}
