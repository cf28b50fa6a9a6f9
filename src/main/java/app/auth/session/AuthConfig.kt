/*
 * Holds the settings an auth session needs: the endpoint and client values, the lifecycle manager,
 * stored preferences and a home-launch provider.
 */
package app.auth.session

import android.content.SharedPreferences
import app.lifecycle.AppLifecycleManager
import functions.Provider

class AuthConfig(
        val baseUrl: String,
        val clientId: String,
        val redirectUrl: String,
        val lifecyleManager: AppLifecycleManager,
        val appSettings: SharedPreferences,
        val launchHomeBehaviourProvider: Provider<Unit>
)
