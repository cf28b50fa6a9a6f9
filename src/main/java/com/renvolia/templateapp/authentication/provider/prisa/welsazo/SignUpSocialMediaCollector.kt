/*
 * Turns the results of a social-network registration feed into responses for the caller's
 * listener. For a successful result, emit waits two seconds, looks up the user record by ID and
 * sets up the local user through AuthProviderProsar.userManager. It then marks email verification
 * as both requested and verified, sends a welcome email, and reports the user as a SIGN_UP. Every
 * failure branch logs and reports a response that carries only an exception.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.auth.presenter.AsyncCompleteListener
import app.feed3.HandlerResult
import app.logging3.debug
import app.logging3.error
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.registersocial.UserAddRSResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.user.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SignUpSocialMediaCollector(private val user: User,
                                 private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
                                 private val scope: CoroutineScope,
                                 private val identityProvider: IdpProvider
) : FlowCollector<HandlerResult<UserAddRSResponse>> {

    override suspend fun emit(result: HandlerResult<UserAddRSResponse>) {
        // successful is compared with true, so a null flag is treated as failure and goes to the
        // else branch.
        if (result.successful == true) {
            val data = result.data
            // Missing data, or data whose registration did not succeed, goes to the failure
            // branch; when data is null, the exception message is null too.
            if (data != null && data.registrationSuccessful()) {
                debug(AuthProviderProsar, "Registration successful for ${user.email}")

                val userId = data.userID
                // now get the user record and use the callback
                debug(AuthProviderProsar, "Requesting user record...")

                // Suspends for two seconds before the lookup; delay is cancellable, so cancelling
                // the scope ends the chain here.
                delay(2000)

                // Later log messages and the welcome email use the user passed in, not the fetched
                // record.
                AuthProviderProsar.getUserByID(userId) { onUserRecordLoaded(identityProvider, user, callback, it) }
            } else {
                error(AuthProviderProsar, "Registration attempt failed for ${user.email}")
                callback.onAsyncComplete(
                        AIMAuthLoginSignUpResponse(
                            null,
                            null,
                            Exception(data?.errorMessage)
                        )
                )
            }
        } else {
            // Logs the feed's exception when one exists, otherwise a plain message; either way the
            // listener gets the same generic error.
            result.exception?.let {
                error(AuthProviderProsar, it, "Problem loading UserAddRSFeed")
            } ?: run {
                error(AuthProviderProsar, "Problem loading UserAddRSFeed")
            }
            callback.onAsyncComplete(
                    AIMAuthLoginSignUpResponse(
                        null,
                        null,
                            Exception("Could not load UserAddRSFeed")
                    )
            )
        }
    }


    /**
     * A null record ends sign-up with an error response and skips setup; otherwise setupUser
     * receives the record and identityProvider.name.
     */
    private fun onUserRecordLoaded(identityProvider: IdpProvider, user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>, userInfo: UserInfo?) {
        if (userInfo != null) {
            // create user data store
            AuthProviderProsar.userManager.setupUser(userInfo, AuthProviderProsar, false, identityProvider.name) { hashUserFromAPI ->
                onUserSetupComplete(user, callback, hashUserFromAPI)
            }
        } else {
            error(AuthProviderProsar, "User record not found for ${user.email}")
            error(AuthProviderProsar, "Registration attempt failed for ${user.email}")
            callback.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null, Exception("User record not found for ${user.email}")))
        }
    }

    /**
     * Runs after user setup: records verification as requested and done, then sends the welcome
     * email, using an empty string when the email is null.
     */
    private fun onUserSetupComplete(
            user: User,
            callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
            hashUserFromAPI: Boolean?
    ) {

        AuthProviderProsar.userManager.setEmailVerificationRequestSent()
        AuthProviderProsar.userManager.setEmailVerified(true)

        // send welcome email
        AuthProviderProsar.sendEmailWelcomeRequest(user.email ?: "") { success -> completeSignUp(callback, success) }
    }

    /**
     * Reports the user that userManager now holds as a SIGN_UP with no exception, whatever success
     * is, including false or null.
     */
    private fun completeSignUp(
            callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
            success: Boolean?
    ) {
        callback.onAsyncComplete(
                AIMAuthLoginSignUpResponse(
                        AuthProviderProsar.userManager.getUser(),
                        AIMAuthLoginSignUpResponse.LoginOrSignUp.SIGN_UP,
                        null
                )
        )
    }
}
