package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthResult
import app.feed3.HandlerResult
import app.logging3.debug
import app.logging3.error
import app.user.User
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.linksocial.UserAttachRSFeedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The [FlowCollector] implementation for [UserAttachRSFeed]
 *
 * @property user the pending [User]
 * @property linkTo the [IdpProvider] the social account is being linked to
 * @property callback the [AsyncCompleteListener] callback
 */
internal class LinkUserCollector(
    private val user: User,
    private val linkTo: IdpProvider,
    private val callback: AsyncCompleteListener<AuthResult>,
    private val scope: CoroutineScope
) : FlowCollector<HandlerResult<UserAttachRSFeedResponse>> {

    override suspend fun emit(value: HandlerResult<UserAttachRSFeedResponse>) {
        handleResponse(value)
    }

    /**
     * Handles the response from making the [UserAttachRSFeed] call
     *
     * @param response the [HandlerResult] with a [UserAttachRSFeedResponse] response
     */
    private suspend fun handleResponse(response: HandlerResult<UserAttachRSFeedResponse>) {
        // Only an explicit true counts as a completed call; null or false falls through to the
        // load-failure branch.
        if (response.successful == true) {
            // Social link call successful

            if (response.data?.linkSuccessful() == true) {
                // data is re-read here rather than captured, so a null userInfo is handled by the
                // empty-user branch below.
                val userInfo = response.data?.getUserInfo()
                if (userInfo != null) {
                    debug(AuthProviderProsar, "Social link successful for ${user.email}")
                    // The callback fires only inside setupUser's completion block, so the caller
                    // is not told of success until the user manager holds the new user.
                    AuthProviderProsar.userManager.setupUser(
                        userInfo,
                        AuthProviderProsar,
                        false,
                        linkTo.name
                    ) {
                        // set email sent
                        AuthProviderProsar.userManager.setEmailVerificationRequestSent()

                        // mark email as verified
                        AuthProviderProsar.userManager.setEmailVerified(true)

                        // get user from manager and return as success
                        val managerUser = AuthProviderProsar.userManager.getUser()
                        // The user is read back from the manager rather than built from userInfo,
                        // so the result reflects what setupUser stored.
                        callback.onAsyncComplete(AuthResult(managerUser, true, null))
                    }
                } else {
                    // userInfo empty
                    error(
                        AuthProviderProsar,
                        "User info is empty for ${user.email}"
                    )
                    // A successful link with no user info is still reported as a failure to the
                    // caller.
                    callback.onAsyncComplete(
                        AuthResult(
                            null,
                            false,
                            Exception("User info is empty")
                        )
                    )
                }
            } else {
                // there was a problem with the social link, what ever the error code is
                // return this to caller
                error(
                    AuthProviderProsar,
                    "Social link attempt failed for ${user.email}"
                )
                // If data is null the exception message is null; the caller still receives a
                // failed AuthResult.
                callback.onAsyncComplete(
                    AuthResult(
                        null,
                        false,
                        Exception(response.data?.getErrorMessage())
                    )
                )
            }
        } else {
            // something has gone wrong with the call
            response.exception?.let {
                // The error is logged with the exception when one is present, otherwise without
                // it; the callback fires in both cases.
                error(
                    AuthProviderProsar,
                    it,
                    "Problem loading UserAttachRSFeed"
                )
            }
                ?: error(AuthProviderProsar, "Problem loading UserAttachRSFeed")
            // The caller always gets a generic message here; the underlying exception is only
            // logged.
            callback.onAsyncComplete(
                AuthResult(
                    null,
                    false,
                    Exception("Could not load UserAttachRSFeed")
                )
            )
        }
    }
}
