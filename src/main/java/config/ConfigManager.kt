package config

import app.advert.AdvertBinder

/**
 * Configuration manager responsible for storing the current configuration.
 */
object ConfigManager : AdvertBinder<ProviderConfig>() {

    /**
     * Current config
     */
    private var currentConfig: ProviderConfig = ProviderConfig.defaultConfig

    /**
     * Nothing is cached, so there is nothing to clear down
     */
    override fun clearDown() {
        //do nothing
    }

    /**
     * Config
     */
    override var config: ProviderConfig
        get() = currentConfig
        set(value) { currentConfig = value }
}
