/*
 * Interprets each result of the social login feed and finishes the login through a chain of
 * callbacks. A successful login with user info sets the user up, then requests an email
 * verification, records its outcome and reports the stored user as a login. Every other outcome
 * ends in one listener call that carries no user and an exception chosen from the response's error
 * code or from the failed feed. On the success path, the listener fires only after setup and the
 * verification request have both called back.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.loginsocial.UserLoginRSResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.model.api.verifyemail.SendMailActivateResponse
import app.feed3.HandlerResult
import kotlinx.coroutines.flow.FlowCollector
import app.logging3.debug
import app.logging3.error
import app.auth.presenter.AsyncCompleteListener
import app.user.User

/**
 * Login response collector
 */
internal class LoginResponseCollector(
    private val user: User,
    private val callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    private val identityProvider: IdpProvider,
    private val email: String
) : FlowCollector<HandlerResult<UserLoginRSResponse>> {

    /**
     * Every emitted value goes through handleLoginResponse, so a flow that emits more than once
     * drives more than one login outcome.
     */
    override suspend fun emit(value: HandlerResult<UserLoginRSResponse>) = handleLoginResponse(value)

    /**
     * Handle the response
     */
    suspend fun handleLoginResponse(
        collected: HandlerResult<UserLoginRSResponse>
    ) {
        // A null successful flag counts as a failed feed; that branch neither logs nor forwards
        // the feed's exception, only a generic message.
        if (collected.successful == true) {
            val loginData = collected.data
            // A null payload and a payload whose loginSuccessful() is false both fall through to
            // the error-code checks below.
            if (loginData != null && loginData.loginSuccessful()) {
                val userData = loginData.getUserInfo()
                if (userData != null) {
                    debug(AuthProviderProsar, "Login successful for ${user.email}")
                    // The user is set up with the social identity provider as login method and
                    // newUser = false. The callback then continues with the verification request.
                    AuthProviderProsar.userManager.setupUser(
                        userData,
                        AuthProviderProsar,
                        false,
                        identityProvider.name
                    ) {
                        sendActivationEmail(user, callback, it)
                    }
                } else {
                    error(AuthProviderProsar, "User info is empty for ${user.email}")
                    callback.onAsyncComplete(
                        AIMAuthLoginSignUpResponse(
                            user = null,
                            type = null,
                            e = Exception("User info is empty")
                        )
                    )
                }
            } else when {
                // Codes are matched as exact strings, and a null payload gives a null code.
                // Example: a successful feed with null data skips both codes and lands in else.
                loginData?.getErrorCode() == "AddRS" -> // user does not exist
                    callback.onAsyncComplete(
                        AIMAuthLoginSignUpResponse(
                            user = null,
                            type = null,
                            e = AuthProviderProsar.UserDoesNotExist("User does not exist")
                        )
                    )

                loginData?.getErrorCode() == "AttRS" -> { // user exists but is not social
                    callback.onAsyncComplete(
                        AIMAuthLoginSignUpResponse(
                            user = null,
                            type = null,
                            e = AuthProviderProsar.UserExistsButIsNotSocial("User exists but is not social")
                        )
                    )
                }

                else -> {
                    // The constructor's email appears only in this message, while the logs use
                    // user.email.
                    callback.onAsyncComplete(
                        AIMAuthLoginSignUpResponse(
                            user = null,
                            type = null,
                            e = Exception("Could not login with ${identityProvider.name} for $email")
                        )
                    )
                }
            }
        } else {
            callback.onAsyncComplete(
                AIMAuthLoginSignUpResponse(
                    user = null,
                    type = null,
                    e = Exception("Problem loading UserLoginRSFeed")
                )
            )
        }
    }

    /**
     * setupUser callback: request email verification for the user
     */
    private fun sendActivationEmail(
        user: User,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
        userAccount: Boolean?
    ) {
        // The verification request uses the email of the user passed to the constructor, not
        // anything from the login response.
        AuthProviderProsar.sendEmailVerificationRequest(user.email ?: "") {
            applyActivationState(callback, it)
        }
    }

    /**
     * Apply the activation state declared
     * in [SendMailActivateResponse]
     */
    private fun applyActivationState(
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
        state: SendMailActivateResponse.ActivationState?
    ) {
        // Both flags are stored before the listener fires. Only ALREADY_ACTIVE marks the email as
        // verified, and any other state, null included, stores false.
        AuthProviderProsar.userManager.setEmailVerificationRequestSent()
        AuthProviderProsar.userManager.setEmailVerified(state == SendMailActivateResponse.ActivationState.ALREADY_ACTIVE)
        // The reported user is read back from userManager after setup, not the User given to the
        // constructor.
        callback.onAsyncComplete(
            AIMAuthLoginSignUpResponse(
                user = AuthProviderProsar.userManager.getUser(),
                type = AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN,
                e = null
            )
        )
    }
}
