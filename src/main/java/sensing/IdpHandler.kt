package sensing

import app.activity.ActivityTransitionManager
import app.datacollector.sensing.AdEventListener
import app.datacollector.sensing.PollingCollector
import com.ad.core.AdvertisementSettings
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.payload.ActivityStateFactory
import com.obleno.datacollector.payload.OutsidePollingStateUpdater
import z0.AdBaseManagerForModules
import z0.ModuleEventDispatcher

/** The polling collector that runs between ad breaks (see OutsidePollingStateUpdater). */
typealias AnalyticsFeed = PollingCollector

/**
 * The data collector's polling: one collector per ad manager while its ad plays (AdEventListener),
 * and one outside ad breaks ([feed]) that polls only while no ad collector is active.
 */
class IdpHandler(val baseUrl: String, val zcConfigPolling: ConfigPolling, val config: ZCConfigMotionActivity) {

    val pollingCollectors: MutableMap<AdBaseManagerForModules?, PollingCollector> = mutableMapOf()

    var feed: AnalyticsFeed? = null

    @Volatile
    internal var isStarted = false

    val feedConfig: ConfigPolling get() = zcConfigPolling

    val feedState: String get() = baseUrl

    internal val activityManager: Lazy<ActivityTransitionManager> =
        lazy { ActivityStateFactory(this)() as ActivityTransitionManager }

    private val adEventListener = AdEventListener(this)

    fun updateOutsidePollingCollectorState() {
        synchronized(pollingCollectors) {
            feed?.setActive(pollingCollectors.none { it.value.isActive() })
        }
    }

    /** Listens to the ads' events, starts the activity recognition and makes the outside collector once the advertising settings are known. */
    fun startCollecting() {
        isStarted = true
        ModuleEventDispatcher.add(adEventListener)
        activityManager.value.initialize()
        AdvertisementSettings.getAdvertisingSettings(OutsidePollingStateUpdater(this))
    }

    fun cleanup() {
        synchronized(pollingCollectors) { isStarted = false }
        ModuleEventDispatcher.remove(adEventListener)
        feed?.cleanup()
        feed = null
        if (activityManager.isInitialized()) activityManager.value.cleanup()
        synchronized(pollingCollectors) {
            pollingCollectors.values.forEach { it.cleanup() }
            pollingCollectors.clear()
        }
    }
}
