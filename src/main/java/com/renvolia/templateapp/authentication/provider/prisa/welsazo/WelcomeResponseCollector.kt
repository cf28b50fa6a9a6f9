/*
 * Reduces each result of the welcome-mail feed to a yes/no answer for a listener. Success sends
 * true, while failure logs the problem, with its exception when there is one, and sends false.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.welcome.SendMailWelcomeResponse
import app.feed3.HandlerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.logging3.error
import app.auth.presenter.AsyncCompleteListener

internal class WelcomeResponseCollector(
    private val callback: AsyncCompleteListener<Boolean>,
    private val scope: CoroutineScope
) : FlowCollector<HandlerResult<SendMailWelcomeResponse>> {

    override suspend fun emit(value: HandlerResult<SendMailWelcomeResponse>) =
        handleWelcomeResponse(value)

    /**
     * Parse / handle the response
     */
    suspend fun handleWelcomeResponse(collected: HandlerResult<SendMailWelcomeResponse>) {
        // The response payload is never inspected: a successful flag alone means true, and a null
        // flag counts as failure.
        if (collected.successful == true) callback.onAsyncComplete(true)
        else {
            collected.exception?.let {
                error(AuthProviderProsar, it, "Problem loading SendMailWelcomeFeed")
            } ?: error(AuthProviderProsar, "Problem loading SendMailWelcomeFeed")
            callback.onAsyncComplete(false)
        }
    }
}
