/*
 * Turns the result of an email login feed into an AIMAuthLoginSignUpResponse for the listener. A
 * successful login sets up the user in AuthProviderProsar.userManager, requests a verification
 * email, stores the sent and verified flags, and only then reports the manager's user as LOG_IN.
 * Error code "87" takes a second route that fetches the user by email and then follows the same
 * setup chain. Every other outcome reports a null user, a null login-or-signup type and an
 * exception. Each emitted result is handled on its own, so the listener is called once per
 * emission.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import app.feed3.HandlerResult
import app.logging3.debug
import app.logging3.error
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.login.UserLoginResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail.SendMailActivateResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The [FlowCollector] implementation for [UserLoginFeed]
 *
 * @property user the pending [User]
 * @property callback the [AsyncCompleteListener] callback
 */
internal class LoginEmailCollector(
    private val user: User,
    private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    private val scope: CoroutineScope
) : FlowCollector<HandlerResult<UserLoginResponse>> {

    /**
     * Handles every value the flow emits, so the listener is called once for each emitted result.
     */
    override suspend fun emit(value: HandlerResult<UserLoginResponse>) {
        handleLoginResponse(value)
    }

    /**
     * Handles the response from making the [UserLoginFeed] call
     *
     * @param response the [HandlerResult] with a [UserLoginFeed] response
     */
    private suspend fun handleLoginResponse(response: HandlerResult<UserLoginResponse>) {
        // A null successful flag counts as a failed call and goes to the final else branch.
        if (response.successful == true) {
            // login call successful

            if (response.data?.loginSuccessful() == true) {
                // getUserInfo can still be null after loginSuccessful returns true; that case is
                // reported as an error instead of setting up a user.
                val userInfo = response.data?.getUserInfo()
                if (userInfo != null) {
                    debug(AuthProviderProsar, "Login successful for ${user.email}")
                    // Completion is nested: set up the user, then request the verification email,
                    // then store the flags, then call the listener. The listener fires only if
                    // both lambdas are invoked. The verified flag is true only for ALREADY_ACTIVE;
                    // any other activation state leaves it false.
                    AuthProviderProsar.userManager.setupUser(
                        userInfo,
                        AuthProviderProsar,
                        false,
                        IdpProviders.EMAIL.providerName
                    ) {
                        // attempt to trigger email verification email
                        AuthProviderProsar.sendEmailVerificationRequest(user.email ?: "") {
                            // set email sent
                            AuthProviderProsar.userManager.setEmailVerificationRequestSent()

                            // set email verified state
                            AuthProviderProsar.userManager.setEmailVerified(
                                it == SendMailActivateResponse.ActivationState.ALREADY_ACTIVE
                            )

                            // get user from manager and return as success
                            val managerUser = AuthProviderProsar.userManager.getUser()
                            // The user is read back from the manager after setup rather than taken
                            // from the pending user, and a null exception marks success.
                            callback.onAsyncComplete(
                                AIMAuthLoginSignUpResponse(
                                    managerUser,
                                    AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN,
                                    null
                                )
                            )
                        }
                    }
                } else {
                    // userInfo empty
                    error(
                        AuthProviderProsar,
                        "User info is empty for ${user.email}"
                    )
                    // Failure responses carry a null user and a null login-or-signup type, with
                    // the exception describing the cause.
                    callback.onAsyncComplete(
                        AIMAuthLoginSignUpResponse(
                            null,
                            null,
                            Exception("User info is empty")
                        )
                    )
                }
            } else if (response.data?.getErrorCode() == "87") {
                // error code 87: email not activated, look the user up again by email address

                debug(
                    AuthProviderProsar,
                    "Login success but user not email not activated for ${user.email}"
                )

                // A null email is sent as an empty string both here and in the verification
                // request. From this point only the looked-up user info decides the outcome.
                AuthProviderProsar.getUserByEmail(user.email ?: "") { retrievedUserInfo ->
                    if (retrievedUserInfo != null) {
                        // got user by email, set up user with retrieved user info
                        AuthProviderProsar.userManager.setupUser(
                            retrievedUserInfo,
                            AuthProviderProsar,
                            false,
                            IdpProviders.EMAIL.providerName
                        ) {
                            // attempt to trigger email verification email
                            AuthProviderProsar.sendEmailVerificationRequest(user.email ?: "") {
                                // set email sent
                                AuthProviderProsar.userManager.setEmailVerificationRequestSent()

                                // set email verified state
                                AuthProviderProsar.userManager.setEmailVerified(
                                    it == SendMailActivateResponse.ActivationState.ALREADY_ACTIVE
                                )

                                // get user from manager and return as success
                                val managerUser = AuthProviderProsar.userManager.getUser()
                                // The response is built the same way as on the direct login path,
                                // so the caller cannot tell from it which of the two paths
                                // succeeded.
                                callback.onAsyncComplete(
                                    AIMAuthLoginSignUpResponse(
                                        managerUser,
                                        AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN,
                                        null
                                    )
                                )
                            }
                        }
                    } else {
                        // there was a problem getting the user
                        error(
                            AuthProviderProsar,
                            "Login attempt failed for ${user.email}"
                        )
                        // Joins the server's error message and the lookup failure with a newline;
                        // a null error message is rendered as the text null by the string
                        // template.
                        callback.onAsyncComplete(
                            AIMAuthLoginSignUpResponse(
                                null,
                                null,
                                Exception("${response.data?.getErrorMessage()}\nAnd could not obtain user information for ${user.email}")
                            )
                        )
                    }
                }
            } else {
                // some other problem with the login, what ever the error code is
                // return this to caller
                error(AuthProviderProsar, "Login attempt failed for ${user.email}")
                // Null data also ends up here: loginSuccessful is not true and the error code is
                // null rather than "87". The exception message is then null as well.
                callback.onAsyncComplete(
                    AIMAuthLoginSignUpResponse(
                        null,
                        null,
                        Exception(response.data?.getErrorMessage())
                    )
                )
            }
        } else {
            // something has gone wrong with the call
            response.exception?.let {
                // Logs the throwable when there is one and only a message otherwise; both cases
                // then reach the same listener call.
                error(
                    AuthProviderProsar,
                    it,
                    "Problem loading UserLoginFeed"
                )
            }
                ?: error(AuthProviderProsar, "Problem loading UserLoginFeed")
            // The caller gets a generic message; the underlying exception goes only to the log.
            callback.onAsyncComplete(
                AIMAuthLoginSignUpResponse(
                    null,
                    null,
                    Exception("Could not load UserLoginFeed")
                )
            )
        }
    }
}
