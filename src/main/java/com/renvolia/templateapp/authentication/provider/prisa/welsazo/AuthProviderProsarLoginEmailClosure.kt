/*
 * Runs the email login feed in the scope it is given and sends every emitted result to a
 * LoginEmailCollector built from the user, the listener and that scope.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.UserLoginFeed
import kotlinx.coroutines.CoroutineScope
import app.auth.presenter.AsyncCompleteListener
import app.user.User

/**
 * Log in with email and password.
 *
 * @param feed [UserLoginFeed]
 * @param user [User]
 * @param callback [AsyncCompleteListener]<[AIMAuthLoginSignUpResponse]>
 */
internal class AuthProviderProsarLoginEmailClosure(
    private val feed: UserLoginFeed,
    private val user: User,
    private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the feed's flow completes, so invoke returns only after every
        // result has been handed to the collector.
        feed
            .startFeedAsync(scope)
            .collect(
                collector = LoginEmailCollector(
                    user,
                    callback,
                    scope,
                )
            )
    }
}
