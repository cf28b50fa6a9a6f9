/*
 * Routes ad playback events from the module system to one shared CompanionManager. Updated and
 * started events hand the ad over and, for extension ads, cancel the out-of-context timer;
 * completed and all-completed events start that timer. cleanup releases the current manager and
 * replaces it, so later events reach fresh state.
 */
package ad.companion

import z0.AdBaseManagerForModules
import z0.ModuleEvent
import z0.ModuleListener
import talrolin.CompanionAdSource
import com.ad.core.adBaseManager.AdEvent

/**
CompanionEventListener implements ModuleListener to forward events to CompanionManager.
 */
object CompanionEventListener : ModuleListener {

    internal var companionManager: CompanionManager = CompanionManager()

    fun cleanup() {
        // re-instantiate companionManager to wipe singleton internal state
        companionManager.cleanup()
        companionManager = CompanionManager()
    }

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
    }

    override fun onEventReceived(event: ModuleEvent) {
        when (event.type) {
            AdEvent.AdEventType.PlaybackStateEvent.AdUpdatedEvent,
            AdEvent.AdEventType.PlaybackStateEvent.DidStartPlayingEvent -> {
                // An ad that is not a CompanionAdSource becomes null through the safe cast instead
                // of throwing.
                companionManager.updateDisplayedAd(event.adBaseManagerForModules, event.ad as? CompanionAdSource)
                // A null ad fails the comparison with true, so the timer is left alone.
                if (event.ad?.isExtension == true)
                    companionManager.removeOutOfContextTimer()
            }
            AdEvent.AdEventType.PlaybackStateEvent.CompletedEvent -> {
                companionManager.startOutOfContextTimerIfNecessary()
            }
            AdEvent.AdEventType.PlaybackStateEvent.AllAdsCompletedEvent -> {
                companionManager.startOutOfContextTimerIfNecessary()
            }
            else -> {

            }
        }
    }
}
