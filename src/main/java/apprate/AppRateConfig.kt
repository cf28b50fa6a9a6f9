/*
 * Holds the rating dialog's text, store link and lifecycle manager, plus a shared default
 * instance.
 */
package apprate

import app.lifecycle.AppLifecycleManager
import app.rating.RatingPromptConfig

class AppRateConfig(

        // App lifecycle
        var lifecycleManager: AppLifecycleManager?,

        // Rating prompt
        var promptTitle: String,
        var promptMessage: String,
        var rateButtonText: String,
        var cancelButtonText: String,
        var rateLaterButtonText: String,
        var storeUrl: String

): RatingPromptConfig() {

    companion object {
        /**
         * This default has no lifecycle manager, so AppRateManager shows no dialog until it is
         * given a config that has one.
         */
        var defaultConfig: AppRateConfig = AppRateConfig(null, "", "", "", "", "", "")
    }

}
