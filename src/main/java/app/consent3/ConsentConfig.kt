package app.consent3

import app.consent.ConsentSettings

class ConsentConfig: ConsentSettings() {
    /**
     * Holds the default config
     */
    companion object {
        /**
         * Shared mutable default; replacing it does not change a config already assigned
         * elsewhere.
         */
        var defaultConfig = ConsentConfig()
    }
}
