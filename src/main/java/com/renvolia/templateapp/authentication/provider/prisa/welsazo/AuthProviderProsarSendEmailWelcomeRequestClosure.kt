/*
 * Wraps the welcome-email feed in a suspend function of a scope. The caller's coroutine scope then
 * starts the feed, and each result goes to a collector that holds the callback.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.welcome.SendMailWelcomeFeed
import app.auth.presenter.AsyncCompleteListener
import kotlinx.coroutines.CoroutineScope

internal class AuthProviderProsarSendEmailWelcomeRequestClosure(
    private val feed: SendMailWelcomeFeed,
    private val callback: AsyncCompleteListener<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the feed's flow finishes, with each result handed to
        // WelcomeResponseCollector.
        feed
            .startFeedAsync(scope)
            .collect(WelcomeResponseCollector(callback, scope))
    }
}
