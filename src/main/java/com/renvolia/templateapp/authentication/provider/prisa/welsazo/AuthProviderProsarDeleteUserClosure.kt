/*
 * Runs a suspend block that starts the unsubscribe mail feed in the given scope and passes each
 * emitted result to a private collector. On success the collector asks the configured user manager
 * to delete the local user and hands it the same callback, so the deletion reports the final
 * outcome. On failure it logs and completes the callback itself with a FAIL result.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.deleteUser.SendMailUnsubscribeFeed
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.deleteUser.SendMailUnsubscribeResponse
import app.feed3.HandlerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.logging3.debug
import app.logging3.error

/**
 * Starts the unsubscribe mail feed and deletes the local user once it succeeds
 */
internal class AuthProviderProsarDeleteUserClosure(
    private val feed: SendMailUnsubscribeFeed,
    private val callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the feed's flow completes. Each emission goes through the collector, so a
     * flow that emits twice would start two deletions or send two failures.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        feed.startFeedAsync(scope).collect(UnsubscribeCollector(callback, scope))
    }

    private class UnsubscribeCollector(
        private val callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>,
        private val scope: CoroutineScope
    ) : FlowCollector<HandlerResult<SendMailUnsubscribeResponse>> {

        override suspend fun emit(value: HandlerResult<SendMailUnsubscribeResponse>) {
            handleUnsubscribeResponse(value)
        }

        private fun handleUnsubscribeResponse(response: HandlerResult<SendMailUnsubscribeResponse>) {
            // Comparing with true makes a null successful flag take the failure branch.
            if (response.successful == true) {
                response.data
                debug(AuthProviderProsar, "Unsubscribe email sent")
                debug(AuthProviderProsar, "Deleting local user...")
                AuthProviderProsar.config.userManagerType.deleteUser(callback)
            } else {
                // The exception is attached to the log when one exists. Otherwise the elvis branch
                // logs the message alone. The callback always gets a new Exception, not the logged
                // one.
                response.exception?.let {
                    error(AuthProviderProsar, it, "Problem loading SendMailUnsubscribeFeed")
                } ?: error(AuthProviderProsar, "Problem loading SendMailUnsubscribeFeed")
                callback.onAsyncComplete(
                    AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL, Exception("Problem loading SendMailUnsubscribeFeed"))
                )
            }

        }

    }
}
