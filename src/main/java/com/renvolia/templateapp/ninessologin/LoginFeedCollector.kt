/*
 * Turns the result of the token request into one success or failure report. On success it stores
 * the access and refresh tokens, fetches the profile when an access token is present, and then
 * reports. The callback is held in a shared AtomicReference that is cleared after use, so later
 * reports find nothing to call.
 */
package com.renvolia.templateapp.ninessologin

import app.feed3.HandlerResult
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.logging3.error
import app.logging3.info
import app.auth.session.AuthConfig
import app.auth.session.AuthTokens

internal class LoginFeedCollector(private val config: AuthConfig, private val scope: CoroutineScope, private val callback: AtomicReference<((Boolean) -> Unit)?>): FlowCollector<HandlerResult<AuthTokens>> {
	
	override suspend fun emit(value: HandlerResult<AuthTokens>) {
		onLoginFeed(value)
	}
	
	suspend fun onLoginFeed(result: HandlerResult<AuthTokens>) {
		val tokens: AuthTokens? = result.data
		// A null successful flag or missing token data both count as failure.
		if (result.successful == true && tokens != null) {
			NineSSOLogin.info("Nine login feed loaded successfully")
			
			// When logged in
			NineSSOLogin.storeTokens(config.appSettings, tokens.accessToken, tokens.refreshToken)
			
			val accessToken = tokens.accessToken
			if (accessToken != null) {
				// Get the user profile; success is reported whatever the profile result
				NineSSOLogin.refreshProfile(accessToken) { callback.invokeCallback(true) }
			} else {
				// Without an access token there is nothing to fetch the profile with, so success
				// is reported at once.
				callback.invokeCallback(true)
			}
		} else {
			result.exception?.let { NineSSOLogin.error(it, "Problem loading nine login feed") } ?:
			run {
				NineSSOLogin.error("Problem loading nine login feed")
			}
			callback.invokeCallback(false)
		}
	}
	
	/**
	 * Clearing after the call means any later report through the same reference finds null and
	 * does nothing.
	 */
	private fun AtomicReference<((Boolean) -> Unit)?>.invokeCallback(isSuccessful: Boolean) {
		get()?.invoke(isSuccessful)
		set(null)
	}
	
}
