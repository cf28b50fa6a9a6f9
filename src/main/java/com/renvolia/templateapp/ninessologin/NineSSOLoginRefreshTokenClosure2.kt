/*
 * Runs the login feed to refresh tokens and reports the outcome once through a shared callback. On
 * success the new tokens are stored and, when an access token is present, the profile is reloaded
 * before true is reported. On failure only a 401 clears the session and reports false; any other
 * error still reports true.
 */
package com.renvolia.templateapp.ninessologin

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import app.logging3.error
import app.logging3.info
import app.auth.session.AuthConfig

internal class NineSSOLoginRefreshTokenClosure2(
    private val config: AuthConfig,
    private val callback: AtomicReference<((Boolean) -> Unit)?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val feed = NineSSOLogin.loginFeed ?: return
        val flow = feed.startFeedAsync(scope) ?: return
        flow.collect { result ->
            val response = result.data
            if (result.successful == true && response != null) {
                info(NineSSOLogin, "Nine login refresh token feed loaded successfully")
                NineSSOLogin.storeTokens(config.appSettings, response.accessToken, response.refreshToken)

                // Load the profile with the new access token; the refresh counts as successful either way
                val accessToken = response.accessToken
                if (accessToken != null) {
                    // The profile result is ignored, so the refresh reports true even if the
                    // profile load fails.
                    NineSSOLogin.refreshProfile(accessToken) { _ ->
                        callback.get()?.invoke(true)
                        callback.set(null)
                    }
                } else {
                    callback.get()?.invoke(true)
                    callback.set(null)
                }
            } else {
                result.exception?.let { ex -> error(NineSSOLogin, ex, "Problem loading nine login refresh token feed") } ?: run { error(NineSSOLogin, "Problem loading nine login refresh token feed") }
                // For example, a 500 leaves the stored session alone and reports true, while a 401
                // clears it and reports false.
                if (result.responseCode == 401) {
                    info(NineSSOLogin, "Response code 401 : deleting user..")
                    NineSSOLogin.clearSession(config)
                    callback.get()?.invoke(false)
                } else {
                    callback.get()?.invoke(true)
                }
                // Cleared after both failure branches so a later result from the feed finds no
                // callback to call.
                callback.set(null)
            }
        }
    }
}
