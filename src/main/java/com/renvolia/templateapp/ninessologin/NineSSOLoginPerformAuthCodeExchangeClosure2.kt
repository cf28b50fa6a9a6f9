/*
 * Starts the login feed in the given coroutine scope and passes every emitted result to a
 * LoginFeedCollector that shares the config, scope and callback.
 */
package com.renvolia.templateapp.ninessologin

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import app.auth.session.AuthConfig

internal class NineSSOLoginPerformAuthCodeExchangeClosure2(
    private val config: AuthConfig,
    private val callback: AtomicReference<((Boolean) -> Unit)?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns quietly, never invoking the callback, when no login feed is set or starting it
        // gives null.
        val feed = NineSSOLogin.loginFeed ?: return
        val flow = feed.startFeedAsync(scope) ?: return
        flow.collect(LoginFeedCollector(config, scope, callback))
    }
}
