/*
 * Wraps a social-network sign-up as a suspending function of a CoroutineScope. Calling it starts
 * the UserAddRSFeed in that scope and passes each result to a SignUpSocialMediaCollector, which
 * reports the outcome through the callback.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.registersocial.UserAddRSFeed
import kotlinx.coroutines.CoroutineScope

internal class AuthProviderProsarSignUpSocialMediaClosure(
    private val feed: UserAddRSFeed,
    private val user: User,
    private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    private val identityProvider: IdpProvider,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow from startFeedAsync completes, and the same scope is
        // handed to the collector.
        feed.startFeedAsync(scope)
            .collect(SignUpSocialMediaCollector(user, callback, scope, identityProvider))
    }
}
