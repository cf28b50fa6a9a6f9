/*
 * Connects the app's analytics events to the comScore SDK. Assigning config runs configure, which
 * registers the publisher, starts the SDK with the Context held by ComScoreContext and sets
 * started. resumeUx, pauseUx and setUserHasOptedIn do nothing until started is set. sendEvent
 * turns stop and start events and the two configured lists into UX inactive or active
 * notifications, and ignores all other events.
 */
package app.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.BaseAnalyticsProvider
import app.logging3.error
import app.logging3.info
import java.util.HashMap

class ComScoreAnalytics : BaseAnalyticsProvider<ComScoreConfig>() {

    /**
     * Only configure sets this, after it passes the publisherId check, and nothing resets it, so a
     * later config with an empty publisherId leaves it true.
     */
    private var started: Boolean = false

    /**
     * Throws if ComScoreContext.init has not run, because that context is lateinit, and gives null
     * once the referenced Context has been collected.
     */
    private fun appContext(): Context? = ComScoreContext.context.get()

    private fun configure(config: ComScoreConfig) {
        info(this, "init")
        // An empty publisherId, as in defaultConfig, returns before any SDK call and leaves
        // started unchanged.
        if (config.publisherId.isEmpty()) {
            error(this, "Error initialising ComScore, publisherId cannot be empty")
            return
        }
        // init
        val configObject: PublisherConfiguration =
            PublisherConfiguration.Builder().publisherId(config.publisherId).build()
        Analytics.getConfiguration().addClient(configObject)
        // set logging level
        if (config.loggingEnabled) {
            Analytics.setLogLevel(30004)
        }
        // start
        Analytics.start(appContext())
        // enable implementation validation mode
        if (config.implementationValidationModeEnabled) {
            Analytics.getConfiguration().enableImplementationValidationMode()
        }
        // auto update usage properties
        Analytics.getConfiguration()
            .setUsagePropertiesAutoUpdateMode(20501)

        started = true
    }

    override val name: String get() = "comScore"

    override fun sendEvent(
        eventName: String,
        eventType: AIMAnalyticEvent.AnalyticEventType,
        values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>,
        mappedParams: HashMap<String, String>
    ) {
        // The pause branch is checked first, so an event type in both lists only pauses.
        if (eventType == AIMAnalyticEvent.Event.STREAM_STOP ||
            eventType == AIMAnalyticEvent.Event.PODCAST_STOP ||
            config.uxActiveEvents.contains(eventType)
        ) {
            pauseUx()
        } else if (eventType == AIMAnalyticEvent.Event.STREAM_START ||
            eventType == AIMAnalyticEvent.Event.PODCAST_START ||
            config.uxInActiveEvents.contains(eventType)
        ) {
            resumeUx()
        }
    }

    override fun clearDown() {}

    /**
     * The initial value does not run this setter. Every later assignment reruns configure, which
     * adds a publisher client and calls start again.
     */
    override var config: ComScoreConfig = ComScoreConfig.defaultConfig
        set(value) {
            field = value
            configure(field)
        }

    /**
     * Notify comScore that the user experience is active
     */
    private fun resumeUx() {
        if (!started) {
            return
        }
        Analytics.notifyUxActive()
    }

    /**
     * Notify comScore that the user experience is inactive
     */
    private fun pauseUx() {
        if (!started) {
            return
        }
        Analytics.notifyUxInactive()
    }

    fun setUserHasOptedIn() {
        if (!started) {
            return
        }
        Analytics.getConfiguration().setPersistentLabel("cs_ucfr", "1")
    }

}
