package datacollector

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
}
