/*
 * Starts the activation-mail feed in the caller's scope and routes each result through an
 * ActivationResponseCollector, which reports the email's activation state to the listener.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail.SendMailActivateFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail.SendMailActivateResponse
import kotlinx.coroutines.CoroutineScope
import app.auth.presenter.AsyncCompleteListener

/**
 * Send email verification request
 *
 * @param feed [SendMailActivateFeed]
 * @param email the email to verify
 * @param callback [AsyncCompleteListener]<[SendMailActivateResponse.ActivationState]>
 */
internal class AuthProviderProsarSendEmailVerificationRequestClosure2(
    private val feed: SendMailActivateFeed,
    private val email: String,
    private val callback: AsyncCompleteListener<SendMailActivateResponse.ActivationState>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The same scope starts the feed and is passed to the collector, and invoke suspends until the
     * flow has finished collecting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        feed
            .startFeedAsync(scope)
            .collect(
                collector = ActivationResponseCollector(
                    email,
                    callback,
                    scope,
                )
            )
    }
}
