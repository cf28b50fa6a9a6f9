/*
 * Translates ad module events into calls on the shared CylalixPlugin.cylalixModel, with every call
 * made through a safe call so nothing is sent while the model is null. The player captured at
 * FirstAdWillInitialize is kept across ads until AllAdsCompleted clears it, and both volume
 * reports and tracking setup read their volume from it. Tracking for an ad starts at
 * DidStartPlaying through setUpAndStartTracking. Pause, resume, quartile, skip and complete events
 * then feed the same model, and DidFinishPlaying or a playback error ends tracking. Factory setup
 * happens separately, when the ad base manager is delivered.
 */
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
    @JvmField
    var player: PlayerProxy? = null

    /**
     * Dispatches on event.type. Types not listed reach the empty else branch and are ignored, and
     * several listed branches only log.
     */
    override fun onEventReceived(event: ModuleEvent) {
        when (event.type) {
            AdEvent.AdEventType.PlaybackStateEvent.FirstAdWillInitializeEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.FirstAdWillInitialize --> Saving adPlayer instance")
                // If the event carries no manager, player becomes null, which overwrites any
                // player saved earlier.
                player = event.adBaseManagerForModules?.player
                DefaultLogger.d("CylalixPlugin", "AdBaseManager created")
            }
            AdEvent.AdEventType.AdLifecycleEvent.PrepareEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.Prepare")
            }
            AdEvent.AdEventType.AdLifecycleEvent.AdAddedEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.AdAdded")
            }
            AdEvent.AdEventType.AdLifecycleEvent.AdRemovedEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.AdRemoved")
            }
            // Reports only when both the player and its volume are non-null, and the value is read
            // from the saved player rather than from the event.
            AdEvent.AdEventType.AdLifecycleEvent.VolumeChangedEvent -> player?.volume?.let {
                CylalixPlugin.cylalixModel?.onPlayerVolumeChange(it)
            }
            AdEvent.AdEventType.PlaybackStateEvent.PlaybackErrorEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.PlaybackError - ${event.error?.message}")
                // A null error message is replaced by a placeholder, so onError always receives a
                // non-null string.
                CylalixPlugin.cylalixModel?.onError(event.error?.message ?: "(null message)")
                // A playback error also ends tracking, whereas the ad error branch below only
                // reports it.
                CylalixPlugin.cylalixModel?.finishCylalixTracking()
            }
            AdEvent.AdEventType.AdLifecycleEvent.AdErrorEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.Error - ${event.error?.message}")
                CylalixPlugin.cylalixModel?.onError(event.error?.message ?: "(null message)")
            }
            AdEvent.AdEventType.PlaybackStateEvent.NotUsedEvent -> DefaultLogger.d("CylalixPlugin", "Event.State.NotUsed")
            AdEvent.AdEventType.PlaybackStateEvent.InitializedEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.Initialized - Ad Initialized")
            }
            AdEvent.AdEventType.PlaybackStateEvent.ReadyForPlayEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.ReadyForPlay - Ad ${event.ad?.id} - did finish loading")
            }
            AdEvent.AdEventType.PlaybackStateEvent.DidStartPlayingEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidStartPlaying - Ad ${event.ad?.id} - did start playing")
                setUpAndStartTracking(event)
            }
            AdEvent.AdEventType.PlaybackStateEvent.DidResumePlayingEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidResumePlaying: Ad ${event.ad?.id} - did resume playing")
                CylalixPlugin.cylalixModel?.onResume()
            }
            AdEvent.AdEventType.PlaybackStateEvent.DidPausePlayingEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidPausePlaying - Ad ${event.ad?.id} - did pause playing")
                CylalixPlugin.cylalixModel?.onPause()
            }
            AdEvent.AdEventType.PlaybackStateEvent.DidFinishPlayingEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidFinishPlaying - Ad ${event.ad?.id} - did finish playing")
                // Ends tracking per ad. A following ad restarts it at its own DidStartPlaying.
                CylalixPlugin.cylalixModel?.finishCylalixTracking()
            }
            AdEvent.AdEventType.PlaybackStateEvent.AllAdsCompletedEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.AllAdsCompleted - Ad - all ads did finish playing (trigger Cylalix ad session end)")
                // Clears the player, so a later ad break must capture one again at
                // FirstAdWillInitialize or its volume will fall back to the defaults.
                player = null
            }
            AdEvent.AdEventType.PlaybackStateEvent.DidSkipEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidSkip - Ad DidSkip")
                CylalixPlugin.cylalixModel?.onSkip()
            }
            AdEvent.AdEventType.PlaybackStateEvent.AdUpdatedEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.AdUpdated: - AdUpdated")
            }
            AdEvent.AdEventType.PositionEvent.FirstQuartileEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.FirstQuartile: Ad ${event.ad?.id} - first quartile")
                CylalixPlugin.cylalixModel?.onFirstQuartile()
            }
            AdEvent.AdEventType.PositionEvent.MidPointEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.Midpoint: Ad ${event.ad?.id} - midpoint")
                CylalixPlugin.cylalixModel?.onMidpoint()
            }
            AdEvent.AdEventType.PositionEvent.ThirdQuartileEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.ThirdQuartile: Ad ${event.ad?.id} - third quartile")
                CylalixPlugin.cylalixModel?.onThirdQuartile()
            }
            AdEvent.AdEventType.PositionEvent.CompleteEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.Complete: Ad ${event.ad?.id} - complete")
                CylalixPlugin.cylalixModel?.onComplete()
            }
            AdEvent.AdEventType.PlaybackStateEvent.UnknownEvent -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.Unknown")
            }
            else -> {}
        }
    }

    /**
     * Does not keep the manager. It only asks the model to set up its factories and does nothing
     * when the model is null.
     */
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
        DefaultLogger.d("CylalixPlugin", "AdBaseManager created - Setting up CYLALIX Factories")
        CylalixPlugin.cylalixModel?.setupCylalixFactories()
    }

    /**
     * Called from the DidStartPlaying branch and open for tests.
     */
    @VisibleForTesting
    fun setUpAndStartTracking(event: ModuleEvent){
        // Does nothing when the event has no ad. With no player captured, volume defaults to 1.0F,
        // and a null duration becomes 86400.0.
        event.ad?.let { ad ->
            CylalixPlugin.cylalixModel?.setupAndStartCylalixTracking(
                ad.allVastVerifications,
                ad.apparentAdType(),
                ad.id,
                ad.skipOffset,
                // an ad without a known duration is tracked as lasting one day
                ad.duration?.toDouble() ?: 86400.0,
                player?.volume ?: 1.0F,
                event.adBaseManagerForModules?.videoViewId
            )
        }
    }
}
