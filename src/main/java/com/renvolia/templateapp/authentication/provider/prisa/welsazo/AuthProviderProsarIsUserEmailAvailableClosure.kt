package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.userexists.AvailableUserEmailFeed
import kotlinx.coroutines.CoroutineScope

/**
 * Handles fetching [AvailableUserEmailFeed] data and calling [AsyncCompleteListener]
 *
 * @property feed the [AvailableUserEmailFeed] used to make the call
 * @property email the email address of the user
 * @property callback the [AsyncCompleteListener] callback
 */
internal class AuthProviderProsarIsUserEmailAvailableClosure(
    private val feed: AvailableUserEmailFeed,
    private val email: String,
    private val callback: AsyncCompleteListener<Boolean?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collection suspends until the feed's flow completes; the collector reports each emitted
     * result to the callback.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A fresh collector is built per invocation so it carries this call's email, callback and
        // scope.
        feed.startFeedAsync(scope).collect(EmailAvailableCollector(email, callback, scope))
    }
}
