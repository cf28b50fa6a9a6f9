package auth.facebook

import app.lifecycle.AppLifecycleManager
import com.renvolia.framework.base.authentication.idp.BaseIdpConfig

/**
 * Configuration for the facebook provider.
 * @property lifecycleManager The lifecycle manager used to get the current Activity
 * @property languageStrings The strings used for error messages
 */
class FacebookConfig(
    var lifecycleManager: AppLifecycleManager?,
    var languageStrings: LanguageStrings = LanguageStrings(FacebookIdp.context)) : BaseIdpConfig() {
    /**
     * The default has no lifecycle manager, so login cannot find an activity until a config with
     * one is assigned.
     */
    companion object {
        /**
         * Its strings are read from FacebookIdp.context when this object is created, so they stay
         * empty if init has not run yet.
         */
        var defaultConfig: FacebookConfig = FacebookConfig(null)
    }
}
