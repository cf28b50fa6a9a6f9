/*
 * Takes each result of the password-reset feed and turns it into a log entry; nothing is returned
 * or reported to a caller. A successful result is logged as sent only when its data is present and
 * says the email went out; otherwise it is logged as a failed send. An unsuccessful result is
 * logged as an error, with its exception attached when one exists.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset.SendMailRecoverPWDFeedResponse
import app.feed3.HandlerResult
import app.logging3.debug
import app.logging3.error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PasswordResetCollector(
        private val email: String,
        private val scope: CoroutineScope
) : FlowCollector<HandlerResult<SendMailRecoverPWDFeedResponse>> {

    override suspend fun emit(value: HandlerResult<SendMailRecoverPWDFeedResponse>) {
        handlePasswordResetResponse(value)
    }

    private suspend fun handlePasswordResetResponse(result: HandlerResult<SendMailRecoverPWDFeedResponse>) {
        // Any value but true, including null, goes to the error branch.
        if (result.successful == true) {
            val response = result.data

            // A missing body counts as a failed send, the same as a response saying no email was
            // sent.
            if (response != null && response.pwdResetEmailSent()) {
                AuthProviderProsar.debug(
                        "PWD reset email sent for $email"
                )
            } else {
                AuthProviderProsar.debug(
                        "Failed to send PWD reset for $email"
                )
            }
        } else {
            val exception = result.exception
            // A failed result may carry no exception, so both logging forms are needed.
            if (exception != null) {
                AuthProviderProsar.error(exception,
                        "Problem loading SendMailRecoverPWDFeed"
                )
            } else {
                AuthProviderProsar.error(
                        "Problem loading SendMailRecoverPWDFeed"
                )
            }
        }
    }
}
