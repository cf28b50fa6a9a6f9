package cylalix.events

import androidx.annotation.VisibleForTesting

import com.ad.core.adBaseManager.AdEvent
import com.obleno.common.log.DefaultLogger
import com.obleno.cylalix.plugin.CylalixPlugin

import lorveno.PlayerProxy

import z0.AdBaseManagerForModules
import z0.ModuleEvent
import z0.ModuleListener

/**
 * Forwards ad module events to the CYLALIX model, logging each one it handles.
 */
class CylalixEventListener : ModuleListener {
    /**
     * Set on the first ad's initialization and cleared once all ads complete, so volume reads fall
     * back when no player is held.
     */
    @JvmField
    var player: PlayerProxy? = null

    override fun onEventReceived(event: ModuleEvent) {
        when (event.type) {
            AdEvent.AdEventType.State.FirstAdWillInitialize -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.FirstAdWillInitialize --> Saving adPlayer instance")
                player = event.adBaseManagerForModules.player
                DefaultLogger.d("CylalixPlugin", "AdBaseManager created")
            }
            AdEvent.AdEventType.Other.Prepare -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.Prepare")
            }
            AdEvent.AdEventType.Other.AdAdded -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.AdAdded")
            }
            AdEvent.AdEventType.Other.AdRemoved -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.AdRemoved")
            }
            // Volume changes are forwarded only while a player is held and reports a volume;
            // otherwise the event is dropped.
            AdEvent.AdEventType.Other.f_2 -> player?.volume?.let {
                CylalixPlugin.cylalixModel?.onPlayerVolumeChange(it)
            }
            // A playback error ends tracking for the current ad, whereas a general error below
            // only reports the message.
            AdEvent.AdEventType.State.PlaybackError -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.PlaybackError - ${event.error?.message}")
                // The model always receives a message string, with a fixed placeholder when the
                // error or its message is null.
                CylalixPlugin.cylalixModel?.onError(event.error?.message ?: "(null message)")
                CylalixPlugin.cylalixModel?.finishCylalixTracking()
            }
            AdEvent.AdEventType.Other.Error -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.Error - ${event.error?.message}")
                CylalixPlugin.cylalixModel?.onError(event.error?.message ?: "(null message)")
            }
            AdEvent.AdEventType.State.NotUsed -> DefaultLogger.d("CylalixPlugin", "Event.State.NotUsed")
            AdEvent.AdEventType.State.Initialized -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.Initialized - Ad Initialized")
            }
            AdEvent.AdEventType.State.ReadyForPlay -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.ReadyForPlay - Ad ${event.ad?.id} - did finish loading")
            }
            AdEvent.AdEventType.State.DidStartPlaying -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidStartPlaying - Ad ${event.ad?.id} - did start playing")
                // Tracking is set up when an ad starts playing, so events before this point reach
                // a model with no running session for that ad.
                setUpAndStartTracking(event)
            }
            AdEvent.AdEventType.State.DidResumePlaying -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidResumePlaying: Ad ${event.ad?.id} - did resume playing")
                CylalixPlugin.cylalixModel?.onResume()
            }
            AdEvent.AdEventType.State.DidPausePlaying -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidPausePlaying - Ad ${event.ad?.id} - did pause playing")
                CylalixPlugin.cylalixModel?.onPause()
            }
            AdEvent.AdEventType.State.DidFinishPlaying -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidFinishPlaying - Ad ${event.ad?.id} - did finish playing")
                // Finishing tracking here ends the session for each ad; the player is kept for
                // later ads in the same run.
                CylalixPlugin.cylalixModel?.finishCylalixTracking()
            }
            AdEvent.AdEventType.State.AllAdsCompleted -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.AllAdsCompleted - Ad - all ads did finish playing (trigger Cylalix ad session end)")
                // Dropping the player makes later volume changes no-ops and makes new tracking
                // start at volume 1.0.
                player = null
            }
            AdEvent.AdEventType.State.DidSkip -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidSkip - Ad DidSkip")
                CylalixPlugin.cylalixModel?.onSkip()
            }
            AdEvent.AdEventType.State.AdUpdated -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.AdUpdated: - AdUpdated")
            }
            AdEvent.AdEventType.Position.FirstQuartile -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.FirstQuartile: Ad ${event.ad?.id} - first quartile")
                CylalixPlugin.cylalixModel?.onFirstQuartile()
            }
            AdEvent.AdEventType.Position.Midpoint -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.Midpoint: Ad ${event.ad?.id} - midpoint")
                CylalixPlugin.cylalixModel?.onMidpoint()
            }
            AdEvent.AdEventType.Position.ThirdQuartile -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.ThirdQuartile: Ad ${event.ad?.id} - third quartile")
                CylalixPlugin.cylalixModel?.onThirdQuartile()
            }
            AdEvent.AdEventType.Position.Complete -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.Complete: Ad ${event.ad?.id} - complete")
                CylalixPlugin.cylalixModel?.onComplete()
            }
            AdEvent.AdEventType.State.Unknown -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.Unknown")
            }
            else -> {}
        }
    }

    /**
     * Factories are set up once the manager is received, before any ad starts tracking.
     */
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
        DefaultLogger.d("CylalixPlugin", "AdBaseManager created - Setting up CYLALIX Factories")
        CylalixPlugin.cylalixModel?.setupCylalixFactories()
    }

    @VisibleForTesting
    fun setUpAndStartTracking(event: ModuleEvent){
        // Nothing is tracked when the event carries no ad.
        event.ad?.let { ad ->
            CylalixPlugin.cylalixModel?.setupAndStartCylalixTracking(
                ad.allVastVerifications,
                ad.apparentAdType(),
                ad.id,
                ad.skipOffset,
                // an ad without a known duration is tracked as lasting one day
                ad.duration?.toDouble() ?: 86400.0,
                player?.volume ?: 1.0F,
                event.adBaseManagerForModules.videoViewId
            )
        }
    }
}
