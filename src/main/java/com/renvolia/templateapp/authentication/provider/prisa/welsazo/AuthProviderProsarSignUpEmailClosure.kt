package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.user.User
import app.auth.presenter.AsyncCompleteListener
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register.UserAddFeed
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine wrapper for SignUpEmail process to register a new user.
 * @param user data to get registered
 */
class AuthProviderProsarSignUpEmailClosure(
        private val feed: UserAddFeed,
        private val user: User,
        private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>
) : suspend (CoroutineScope) -> Unit {

    /**
     * launch the registration process
     * @param scope that the user add feed will run creating the new flow collector
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each result from the user add feed goes to a SignUpCollector, which alone calls the
        // callback, on success only after the verification email request completes.
        feed
                .startFeedAsync(scope)
                .collect(SignUpCollector(user, callback, scope))
    }
}
