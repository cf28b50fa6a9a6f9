/*
 * Holds the lifecycle manager and localized strings that GoogleAuthProvider reads; assigning a
 * config to the provider moves its lifecycle callback registration.
 */
package app.auth.google

import app.lifecycle.AppLifecycleManager
import com.renvolia.framework.base.authentication.idp.BaseIdpConfig

/**
 * Config for [GoogleAuthProvider]
 */
class GoogleAuthConfig(
    var lifecycleManager: AppLifecycleManager?,
    var languageStrings: GoogleAuthStrings = GoogleAuthStrings(GoogleAuthProvider.context)
) : BaseIdpConfig() {

    companion object {
        var defaultConfig: GoogleAuthConfig = GoogleAuthConfig(null)
    }

}
