/*
 * Handles the result of an identity provider login by chaining provider calls: read the user id,
 * read the email, store it on the user, then log in with the social account. Each step starts from
 * the previous step's callback, so the order is fixed. The login response then picks the outcome.
 * A missing user becomes a SIGN_UP response carrying the prepared user, so the caller can continue
 * registration. An existing non-social account is linked and reported as LOG_IN. Any other
 * response is forwarded unchanged.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpLoginResult
import com.renvolia.framework.base.authentication.idp.IdpProvider
import app.logging3.debug
import app.logging3.error
import app.user.User

/**
 * Completes a social login: reads the user id and email from the [IdpProvider], logs in,
 * and falls back to registration or to linking the social account where needed
 */
class TokenLoginCallback(
    private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    private val idpProvider: IdpProvider,
    private val user: User
) : AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>> {
    override fun onAsyncComplete(result: Pair<IdpLoginResult?, Exception?>) {
        val idpLoginResult = result.first
        // A received error or a missing login result is forwarded as a failure carrying the
        // received exception, which may be null.
        if (result.second != null || idpLoginResult == null) {
            callback.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null, result.second))
        } else {
            val token = idpLoginResult.token
            // Without a token neither login nor linking can proceed, so the chain stops here with
            // a new exception.
            if (token == null) {
                error(AuthProviderProsar, "Could not retrieve credential")
                callback.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null, Exception("Could not retrieve credential")))
            } else {
                // The callback object itself is threaded through to be used as the debug log tag.
                idpProvider.getUserID(idpLoginResult) { userId ->
                    requestEmail(idpProvider, idpLoginResult, user, token, this@TokenLoginCallback, callback, userId)
                }
            }
        }

    }

    /**
     * retrieves the users email for login authorization
     */
    private fun requestEmail(
        idp: IdpProvider,
        loginResult: IdpLoginResult,
        user: User,
        token: String,
        tokenLoginCallback: TokenLoginCallback,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
        userId: String?
    ) {
        idp.getUserEmailAddress(loginResult) { email ->
            onEmailReceived(user, userId, idp, token, tokenLoginCallback, callback, email)
        }
    }

    /**
     * stores the email on the user and logs in with the social account
     */
    private fun onEmailReceived(
        user: User,
        userId: String?,
        idp: IdpProvider,
        token: String,
        tokenLoginCallback: TokenLoginCallback,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
        email: String?
    ) {
        // The email is written onto the shared User before login, so a later SIGN_UP response
        // returns it too. A null email overwrites any earlier value.
        user.email = email
        AuthProviderProsar.loginSocialMedia(user, userId ?: "", idp, token) { response ->
            handleLoginResponse(tokenLoginCallback, callback, user, idp, userId, token, response)
        }
    }

    /**
     * handles the login response with any errors & user data
     * the result is then sent back to the user as an [AIMAuthLoginSignUpResponse]
     */
    private fun handleLoginResponse(
        tokenLoginCallback: TokenLoginCallback,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
        user: User,
        idp: IdpProvider,
        userId: String?,
        token: String,
        response: AIMAuthLoginSignUpResponse
    ) {
        // The outcome is chosen by the exception's type, not by the response's user or flag.
        // Example: UserDoesNotExist yields (user, SIGN_UP, null).
        if (response.e is AuthProviderProsar.UserDoesNotExist) {
            debug(tokenLoginCallback, "User does not exist continue registration...")
            callback.onAsyncComplete(AIMAuthLoginSignUpResponse(user, AIMAuthLoginSignUpResponse.LoginOrSignUp.SIGN_UP, null))
        } else if (response.e is AuthProviderProsar.UserExistsButIsNotSocial) {
            debug(tokenLoginCallback, "User exists and should be linked to social provider...")
            // Linking reuses the same token, with a null id again sent as an empty string. On
            // success the user is read back from the user manager, not from the link result.
            AuthProviderProsar.linkUser(user, idp, userId ?: "", token) { result ->
                if (result.success)
                    callback.onAsyncComplete(
                        AIMAuthLoginSignUpResponse(
                            AuthProviderProsar.userManager.getUser(), AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN, null
                        )
                    )
                else callback.onAsyncComplete(
                    AIMAuthLoginSignUpResponse(
                        null,
                        null,
                        result.e
                    )
                )
            }
        } else callback.onAsyncComplete(response)
    }
}
