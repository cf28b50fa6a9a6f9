package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthResult
import app.user.User
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.linksocial.UserAttachRSFeed
import kotlinx.coroutines.CoroutineScope

/**
 * Handles fetching [UserAttachRSFeed] data and calling [AsyncCompleteListener]
 *
 * @property feed the [UserAttachRSFeed] used to make the call
 * @property user the pending [User]
 * @property linkTo the [IdpProvider] the social account is being linked to
 * @property callback the [AsyncCompleteListener] callback
 */
internal class AuthProviderProsarLinkUserClosure(
    private val feed: UserAttachRSFeed,
    private val user: User,
    private val linkTo: IdpProvider,
    private val callback: AsyncCompleteListener<AuthResult>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collection suspends until the feed's flow completes, with the callback reached through
     * LinkUserCollector.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The collector is created per call so each link attempt reports to its own callback and
        // linkTo provider.
        feed.startFeedAsync(scope).collect(LinkUserCollector(user, linkTo, callback, scope))
    }

}
