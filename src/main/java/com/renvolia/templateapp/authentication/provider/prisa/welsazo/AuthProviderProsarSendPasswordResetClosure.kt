/*
 * Wraps the password-reset feed as a suspend function of a scope. Its results are only logged, and
 * nothing is reported back to a caller.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.passwordreset.SendMailRecoverPWDFeed
import kotlinx.coroutines.CoroutineScope

class AuthProviderProsarSendPasswordResetClosure(private val feed: SendMailRecoverPWDFeed, private val email: String) :
        suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns only after the flow ends, and the email travels with each result for logging.
        feed
                .startFeedAsync(scope)
                .collect(PasswordResetCollector(email, scope))
    }
}
