package config

import app.advert.AdvertProvider
import app.advert.AdvertProvidersConfig

/**
 * Provider configuration which stores the current providers.
 *
 * @property providers List of providers
 */
class ProviderConfig(override var providers: List<AdvertProvider>?) : AdvertProvidersConfig(providers) {
    /**
     * The default starts with no providers, and replacing it affects every later reader of
     * defaultConfig.
     */
    companion object {

        /**
         * Default configuration
         */
        var defaultConfig: ProviderConfig = ProviderConfig(null)
    }
}
