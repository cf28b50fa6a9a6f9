package datacollector

import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import lorveno.AdSdk
import z0.AdModule
import z0.ModuleConfiguration
import kotlin.reflect.KClass

/**
 * The data collector module, registered at SDK start; disableDataCollection is the integrator's
 * switch (OblenoSdk.disableDataCollection) that turns the collection off.
 */
object DataCollectorModule : AdModule<DataCollectorModule.Config> {

    /** The module's zc-config entry: whether the collector runs. */
    data class Config(override val enabled: Boolean = false) : ModuleConfiguration

    override val moduleId: String = "datacollector"
    override val configClass: KClass<Config> = Config::class

    var disableDataCollection: Boolean = false

    override fun defaultConfiguration() = Config()

    override fun validatedConfiguration(config: Any?): Config = config as? Config ?: Config()

    override fun initialize(config: Config, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    override fun uninitialize() { }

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
