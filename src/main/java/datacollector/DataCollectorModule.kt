package datacollector

import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import app.datacollector.sensing.LocationTracker
import app.datacollector.sensing.ProfileUploader
import app.datacollector.sensing.SensorDataBuffer
import app.zc.ZcConfigManager
import com.obleno.datacollector.config.ConfigDynamic
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.config.ConfigProfile
import com.obleno.datacollector.config.ConfigTracking
import com.obleno.datacollector.config.DataFormatEnum
import lorveno.AdSdk
import sensing.IdpHandler
import z0.AdModule
import z0.ModuleConfiguration
import kotlin.reflect.KClass

/**
 * The data collector module, registered at SDK start; disableDataCollection is the integrator's
 * switch (OblenoSdk.disableDataCollection) that turns the collection off.
 */
object DataCollectorModule : AdModule<DataCollectorModule.Config> {

    /** The module's zc-config entry: whether the collector runs, where it uploads, and each upload's settings (off when absent). */
    data class Config(
        override val enabled: Boolean = false,
        val baseURL: String = "",
        val polling: ConfigPolling = ConfigPolling(false, 0.0, 0.0),
        val profile: ConfigProfile = ConfigProfile(false, DataFormatEnum.PROTOBUF),
        val tracking: ConfigTracking = ConfigTracking(false, DataFormatEnum.PROTOBUF),
        val dynamic: ConfigDynamic = ConfigDynamic(false, 0.0, 0.0, ConfigDynamic.Sensor(0), ConfigDynamic.Sensor(0))
    ) : ModuleConfiguration

    override val moduleId: String = "datacollector"
    override val configClass: KClass<Config> = Config::class

    var disableDataCollection: Boolean = false
        set(value) {
            field = value
            // Turned off after the start, the running collection stops.
            if (value) uninitialize()
        }

    override fun defaultConfiguration() = Config()

    override fun validatedConfiguration(config: Any?): Config = config as? Config ?: Config()

    private var polling: IdpHandler? = null
    private var dynamic: SensorDataBuffer? = null
    private var tracking: LocationTracker? = null

    /** Unless the integrator turned collection off: posts the profile once, and starts the polling, the motion sensors and the location tracking, each as its settings allow. */
    override fun initialize(config: Config, callback: (() -> Unit)?) {
        if (!disableDataCollection) {
            val general = ZcConfigManager.zcConfig.general
            ProfileUploader(config.baseURL, config.profile).makeCall()
            if (config.polling.enabled) polling = IdpHandler(config.baseURL, config.polling, general.motionActivity).apply { startCollecting() }
            if (config.dynamic.enabled) dynamic = SensorDataBuffer(config.baseURL, config.dynamic, AdSdk.applicationContext).apply { startCollecting() }
            AdSdk.applicationContext?.let { context ->
                tracking = LocationTracker(config.baseURL, general.location, config.tracking, (config.tracking.updateInterval * 1000).toLong())
                    .apply { startTracking(context) }
            }
        }
        callback?.invoke()
    }

    override fun uninitialize() {
        polling?.cleanup()
        dynamic?.cleanup()
        AdSdk.applicationContext?.let { tracking?.cleanup(it) }
        polling = null
        dynamic = null
        tracking = null
    }

    /** Each collector upload (polling, profile, selfDeclared, tracking, dynamic) reports its start, finish or error to the SDK's analytics. */
    fun analyticsLogStart(endpoint: String) = analyticsLog("data-collector-start", AnalyticsCollector.Level.INFO, endpoint, null)

    fun analyticsLogFinish(endpoint: String) = analyticsLog("data-collector-finish", AnalyticsCollector.Level.INFO, endpoint, null)

    fun analyticsLogError(error: SDKError.SDKErrorCode?, endpoint: String) =
        analyticsLog("data-collector-error", AnalyticsCollector.Level.ERROR, endpoint, error)

    private fun analyticsLog(id: String, level: AnalyticsCollector.Level, endpoint: String, error: SDKError.SDKErrorCode?) {
        val params = mutableMapOf<String, Any>("endpoint" to endpoint)
        error?.let { params["error"] = it.rawValue.toString() }
        AdSdk.analytics?.log(AnalyticsEvent(id, "DATA_COLLECTOR", level, params, null))
    }
}
