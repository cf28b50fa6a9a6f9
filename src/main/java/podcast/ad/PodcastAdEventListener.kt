package podcast.ad

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdFormat
import com.obleno.core.podcast.OblenoAdPodcastManager
import z0.AdBaseManagerForModules
import z0.ModuleEvent
import z0.ModuleListener

/** A `ModuleListener` object to handle the `ModuleEvent` notifications that are sent to the modules. */
class PodcastAdEventListener(private val podcastManager: OblenoAdPodcastManager) : ModuleListener {

    /**
     * Intentionally empty: the manager to match is taken from each event's adBaseManagerForModules
     * field.
     */
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) { }

    /**
     * Handles the `AdEvent.AdEventType.State.AddedToQueue` event of the podcast manager's ad break manager.
     *
     * @param event Received `ModuleEvent` object
     */
    override fun onEventReceived(event: ModuleEvent) {
        // Events from other managers or of other types are ignored, so only an ad the podcast
        // manager's own ad break queues can resume the player.
        if (event.adBaseManagerForModules == podcastManager.adBreakManager && event.type == AdEvent.AdEventType.State.AddedToQueue) {
            event.ad?.let { ad ->
                // Resume the content if the newly added extension ad can't be played.
                if (ad.adFormat == AdFormat.EXTENSION && !podcastManager.playMediaFile(ad)) {
                    podcastManager.playingExtendedAd = false
                    podcastManager.player.play()
                }
            }
        }
    }
}
