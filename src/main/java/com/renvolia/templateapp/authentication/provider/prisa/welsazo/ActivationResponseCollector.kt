/*
 * Turns each result of the activation-mail feed into an activation state for a listener. A
 * successful result logs whether the email is already active and passes the response's state on. A
 * failed result logs the problem, with its exception when one is attached, and passes null.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail.SendMailActivateResponse
import app.feed3.HandlerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.logging3.debug
import app.logging3.error
import app.auth.presenter.AsyncCompleteListener

internal class ActivationResponseCollector(
    private val email: String,
    private val callback: AsyncCompleteListener<SendMailActivateResponse.ActivationState>,
    private val scope: CoroutineScope
) : FlowCollector<HandlerResult<SendMailActivateResponse>> {

    /**
     * Each emitted value is handled on its own, and every branch calls the listener exactly once,
     * so there is one listener call per value.
     */
    override suspend fun emit(value: HandlerResult<SendMailActivateResponse>) =
        handleActivationResponse(value)

    /**
     * Parse / handle the response
     */
    suspend fun handleActivationResponse(collected: HandlerResult<SendMailActivateResponse>) {
        // successful is compared to true, so a null flag takes the failure branch; on success a
        // null data is logged as "not active" and reaches the listener as a null state.
        if (collected.successful == true) collected.data.apply {
            debug(
                AuthProviderProsar,
                "Email $email is ${
                    if (this?.state == SendMailActivateResponse.ActivationState.ALREADY_ACTIVE) "already active"
                    else "not active"
                }"
            )
            callback.onAsyncComplete(this?.state)
        }
        else {
            // When the result carries an exception it goes into the log call; otherwise only the
            // message is logged.
            collected.exception?.let {
                error(AuthProviderProsar, it, "Problem loading SendMailActivateFeed")
            } ?: error(AuthProviderProsar, "Problem loading SendMailActivateFeed")
            callback.onAsyncComplete(null)
        }
    }
}
