package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.loginsocial.UserLoginRSFeed
import kotlinx.coroutines.CoroutineScope
import app.auth.presenter.AsyncCompleteListener
import app.user.User

/**
 * Log in with social media credentials.
 *
 * @param feed [UserLoginRSFeed]
 * @param user [User]
 * @param callback [AsyncCompleteListener]<[AIMAuthLoginSignUpResponse]>
 * @param identityProvider [IdpProvider]
 * @param email the email used in the error message
 */
internal class AuthProviderProsarLoginSocialMediaClosure(
    private val feed: UserLoginRSFeed,
    private val user: User,
    private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    private val identityProvider: IdpProvider,
    private val email: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Starts the social login feed and passes each result to a LoginResponseCollector. The email
     * is used only to build the generic failure message; identityProvider names the provider in
     * that message.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        feed
            .startFeedAsync(scope)
            .collect(
                collector = LoginResponseCollector(
                    user,
                    callback,
                    identityProvider,
                    email,
                )
            )
    }
}
