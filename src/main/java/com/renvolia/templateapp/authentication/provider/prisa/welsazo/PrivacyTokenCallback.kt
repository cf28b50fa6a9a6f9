/*
 * Takes the outcome of an identity provider login and, when it carries a token, chains provider
 * calls: getUserID, then getUserEmailAddress, then signUpSocialMedia with the configured privacy
 * center. Each step starts from the previous step's callback, so they run strictly in that order.
 * The final sign up response reaches the wrapped callback unchanged. An exception or a missing
 * login result ends the chain at once. A missing token ends it with a new "Could not retrieve
 * credential" exception.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpLoginResult
import com.renvolia.framework.base.authentication.idp.IdpProvider
import app.logging3.error
import app.user.User

/**
 * Completes a social sign up that includes the privacy center settings
 */
class PrivacyTokenCallback(
    private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    private val idpProvider: IdpProvider,
    private val user: User
) : AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>> {
    override fun onAsyncComplete(result: Pair<IdpLoginResult?, Exception?>) {
        val idpLoginResult = result.first
        // A present exception wins even if a login result also arrived. When both are null, the
        // response carries a null exception.
        if (result.second != null || idpLoginResult == null) {
            callback.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null, result.second))
        } else {
            val token = idpLoginResult.token
            if (token == null) {
                error(AuthProviderProsar, "Could not retrieve credential")
                callback.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null, Exception("Could not retrieve credential")))
            } else {
                idpProvider.getUserID(idpLoginResult) { userId ->
                    requestEmail(idpProvider, idpLoginResult, user, token, callback, userId)
                }
            }
        }

    }

    private fun requestEmail(
        idp: IdpProvider,
        loginResult: IdpLoginResult,
        user: User,
        token: String,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
        userId: String?
    ) {
        idp.getUserEmailAddress(loginResult) { email ->
            loginWithPrivacy(user, userId, token, idp, callback, email)
        }
    }

    /**
     * signs up with the social account and the configured privacy center
     */
    private fun loginWithPrivacy(
        user: User,
        userId: String?,
        token: String,
        idp: IdpProvider,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
        email: String?
    ) {
        // A null user id is sent as an empty string.
        AuthProviderProsar.signUpSocialMedia(user, userId ?: "", token, idp, AuthProviderProsar.config.privacyCenter) { response ->
            forwardResponse(callback, response)
        }
    }

    /**
     * Passes the sign up response through without inspecting it.
     */
    private fun forwardResponse(callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>, response: AIMAuthLoginSignUpResponse) {
        callback.onAsyncComplete(response)

    }

}
