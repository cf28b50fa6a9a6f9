/*
 * Turns the result of a user-registration feed into one answer on the callback. On a successful
 * registration, userManager sets the user up under the email provider and then requests a
 * verification email. When that request answers, the verification flags are stored and the
 * callback gets the current user. A rejected registration or a failed feed skips set-up and
 * answers the callback at once with no user and an exception.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import app.user.User
import app.auth.presenter.AsyncCompleteListener
import app.feed3.HandlerResult
import app.logging3.debug
import app.logging3.error
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.register.UserAddResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail.SendMailActivateResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class SignUpCollector(
        private val user: User,
        private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
        private val scope: CoroutineScope
) : FlowCollector<HandlerResult<UserAddResponse>> {

    override suspend fun emit(value: HandlerResult<UserAddResponse>) {
        handleUserAddResponse(value)
    }

    /**
     * Requests the verification email once the registered user has been set up
     */
    private fun sendVerificationEmail(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>, emailVerified: Boolean) {
        // A null email is sent as an empty string, and completeEmailVerification is handed over as
        // the completion.
        AuthProviderProsar.sendEmailVerificationRequest( user.email ?: "", ::completeEmailVerification)
    }

    private fun completeEmailVerification( state: SendMailActivateResponse.ActivationState ) {
        AuthProviderProsar.userManager.setEmailVerificationRequestSent()
        // Only ALREADY_ACTIVE marks the email verified; any other activation state stores false.
        AuthProviderProsar.userManager.setEmailVerified( state == SendMailActivateResponse.ActivationState.ALREADY_ACTIVE )

        // The user is read back from userManager, so the callback sees the state just stored.
        callback?.onAsyncComplete(
                AIMAuthLoginSignUpResponse(
                        AuthProviderProsar.userManager.getUser(),
                        AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN,
                        null
                )
        )

    }

    private suspend fun handleUserAddResponse(result: HandlerResult<UserAddResponse>) {
        // A null or false flag means the feed itself failed.
        if (result.successful == true) {
            val response = result.data

            // A null body is treated as a rejected registration.
            if (response != null && response.registrationSuccessful()) {
                AuthProviderProsar.debug(
                        "Registration successful for ${user.email}"
                )

                // The callback is not answered here; it waits until set-up invokes this block and
                // the verification request completes.
                AuthProviderProsar.userManager.setupUser(
                        user,
                        AuthProviderProsar,
                        false,
                        IdpProviders.EMAIL.providerName
                ) {
                    sendVerificationEmail(user, callback, it)
                }
            } else {
                AuthProviderProsar.error(
                        "Registration attempt failed for ${user.email}"
                )
                // The message comes from the response when there is one; with a null response the
                // exception has a null message.
                callback.onAsyncComplete(AIMAuthLoginSignUpResponse(
                        null,
                        null,
                        Exception(
                                response?.getErrorMessage()
                        )
                ))
            }
        } else {
            val exception = result.exception
            if (exception != null) {
                AuthProviderProsar.error(exception,
                        "Problem loading UserAddFeed"
                )
            } else {
                AuthProviderProsar.error(
                        "Problem loading UserAddFeed"
                )
            }
            // A load failure has no response text to pass on, so a fixed message is reported.
            callback.onAsyncComplete(AIMAuthLoginSignUpResponse(
                    null,
                    null,
                    Exception("Could not load UserAddFeed")
            ))
        }
    }
}
