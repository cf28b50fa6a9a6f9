package app.datacollector.sensing

import androidx.annotation.VisibleForTesting
import app.activity.ActivityTransitionManager
import com.ad.core.AdvertisementSettings
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.payload.CollectorType
import z0.AdBaseManagerForModules
import z0.ModuleEvent
import z0.ModuleEventDispatcher
import z0.ModuleListener

// Manages the polling collectors used during ads and the one used outside of ads
class PollingManager(
    private val baseURL: String,
    private val configPolling: ConfigPolling,
    private val zcConfigMotionActivity: ZCConfigMotionActivity
) {

    // Collector that runs while no ad collector is active
    @VisibleForTesting
    internal var outsidePollingCollector: PollingCollector? = null

    // One collector per ad
    @VisibleForTesting
    internal val pollingCollectorMap: MutableMap<AdBaseManagerForModules, PollingCollector> = mutableMapOf()

    @Volatile
    private var isStarted = false

    @VisibleForTesting
    internal val transitionManager by lazy {
        ActivityTransitionManager(zcConfigMotionActivity.maxNumberOfActivities)
    }

    @VisibleForTesting
    internal val moduleConnector: ModuleListener = object : ModuleListener {
        override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
        }

        override fun onEventReceived(event: ModuleEvent) {
            // Every module event, whatever its type, re-checks the outside collector.
            updateOutsidePollingCollectorState()
        }
    }

    // The outside collector is active only while none of the ad collectors is collecting
    private fun updateOutsidePollingCollectorState() {
        synchronized(pollingCollectorMap) {
            // With an empty map, none() is true, so the outside collector runs while no ad
            // collectors are registered.
            val noneCollecting = pollingCollectorMap.none { it.value.isActive() }
            outsidePollingCollector?.setActive(noneCollecting)
        }
    }

    /**
     * Clean up
     */
    fun cleanup() {
        synchronized(pollingCollectorMap) { isStarted = false }
        outsidePollingCollector?.cleanup()
        outsidePollingCollector = null
        transitionManager.cleanup()
        // The listener is removed before the ad collectors are cleaned up.
        ModuleEventDispatcher.remove(moduleConnector)
        synchronized(pollingCollectorMap) {
            for (mutableMapElement in pollingCollectorMap) {
                mutableMapElement.value.cleanup()
            }
        }
    }

    /**
     * Registers the module listener, starts the transition manager and requests the
     * advertising settings for the outside polling collector.
     */
    fun startCollecting() {
        isStarted = true
        ModuleEventDispatcher.add(moduleConnector)
        transitionManager.initialize()
        // The outside collector exists only once this callback runs. Events that arrive earlier
        // find it null and change nothing.
        AdvertisementSettings.getAdvertisingSettings { advertisingId, isLimitAdTrackingEnabled ->
            synchronized(pollingCollectorMap) {
                if (!isStarted) return@getAdvertisingSettings
                outsidePollingCollector = PollingCollector(null, advertisingId, isLimitAdTrackingEnabled, CollectorType.OUTSIDE_AD_BREAK,
                    configPolling, baseURL, { transitionManager.getDataForPolling() })
            }
            updateOutsidePollingCollectorState()
        }
    }
}
