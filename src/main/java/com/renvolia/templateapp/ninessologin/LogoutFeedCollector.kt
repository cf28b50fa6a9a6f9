/*
 * Reports the outcome of the logout request to the callback held in a shared AtomicReference. It
 * logs the result and then clears the reference, so later results find nothing to call.
 */
package com.renvolia.templateapp.ninessologin

import app.feed3.HandlerResult
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.logging3.error
import app.logging3.info

internal class LogoutFeedCollector(private val callback: AtomicReference<((Boolean) -> Unit)?>, private val scope: CoroutineScope): FlowCollector<HandlerResult<Void?>> {
	
	override suspend fun emit(value: HandlerResult<Void?>) {
		onLogoutFeed(value)
	}
	
	suspend fun onLogoutFeed(result: HandlerResult<Void?>) {
		// Success needs the flag. Any other result reports false.
		if (result.successful == true) {
			NineSSOLogin.info("Nine logout feed successful")
			
			callback.get()?.invoke(true)
			callback.set(null)
		} else {
			// The exception is logged when the result carries one; otherwise only the message is
			// logged.
			result.exception?.let { NineSSOLogin.error(it, "Problem loading nine logout feed") }
					?: NineSSOLogin.error("Problem loading nine logout feed")
			callback.get()?.invoke(false)
			callback.set(null)
		}
	}
}
