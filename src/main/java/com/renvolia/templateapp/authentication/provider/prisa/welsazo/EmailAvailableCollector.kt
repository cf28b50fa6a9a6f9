/*
 * Turns each result emitted by the email-availability feed into a three-state answer for the
 * AsyncCompleteListener: true when the address is free, false when it is already taken, and null
 * when the call failed. Every emitted value is handled on its own, so a flow that emits several
 * results calls the listener once per result.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import app.feed3.HandlerResult
import app.logging3.debug
import app.logging3.error
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.userexists.AvailableUserEmailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The [FlowCollector] implementation for [AvailableUserEmailFeed]
 *
 * @property email the email address of the user
 * @property callback the [AsyncCompleteListener] callback
 */
internal class EmailAvailableCollector(
    private val email: String,
    private val callback: AsyncCompleteListener<Boolean?>,
    private val scope: CoroutineScope
) : FlowCollector<HandlerResult<AvailableUserEmailResponse>> {

    override suspend fun emit(value: HandlerResult<AvailableUserEmailResponse>) {
        handleResponse(value)
    }

    /**
     * Handles the response from making the [AvailableUserEmailFeed] call
     *
     * @param response the [HandlerResult] with a [AvailableUserEmailFeed] response
     */
    private suspend fun handleResponse(response: HandlerResult<AvailableUserEmailResponse>) {
        // successful is compared with true, so a null flag counts as a failed call and takes the
        // null branch.
        if (response.successful == true) {
            // On a successful call with null data this check is false, so the address is reported
            // as available (true) rather than as an error.
            if (response.data?.emailExists() == true) {
                debug(AuthProviderProsar, "Email $email exists in UU")
                // The listener receives availability, so an email that already exists maps to
                // false.
                callback.onAsyncComplete(false)
            } else {
                debug(AuthProviderProsar, "Email $email does not exist in UU")
                callback.onAsyncComplete(true)
            }
        } else {
            response.exception?.let {
                error(
                    AuthProviderProsar,
                    it,
                    "Problem loading AvailableUserEmailFeed"
                )
            }
                ?: error(AuthProviderProsar, "Problem loading AvailableUserEmailFeed")
            // null lets callers tell a failed lookup apart from a definite yes or no.
            callback.onAsyncComplete(null)
        }
    }
}
