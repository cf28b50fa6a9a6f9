/*
 * Carries a Facebook login into the Firebase flow. The login result's token becomes a Firebase
 * credential, the identity provider is asked for the user's email, and the credential, email and
 * user are handed to the shared sign-up routine tagged as Facebook. Any failure before that point
 * completes the listener once, with a response that carries only an exception.
 */
package com.renvolia.framework.authentication.provider.firebase

import app.auth.presenter.AsyncCompleteListener
import app.logging3.d
import app.user.User
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpLoginResult
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.framework.base.authentication.idp.IdpProviders

/**
 * FacebookCredentialCallback
 *
 * Turns a Facebook login result into a Firebase credential and continues with the user's email.
 */
class FacebookCredentialCallback(
    private val listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    private val identityProvider: IdpProvider,
    private val user: User): AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>> {

    companion object {

        /**
         * continueWithFacebookEmail
         *
         * @param credential AuthCredential
         * @param listener AsyncCompleteListener<AIMAuthLoginSignUpResponse>
         */
        private fun continueWithFacebookEmail(
            credential: AuthCredential,
            user: User,
            listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
            email: String?
        ) {
            // Every Facebook sign-in that gets this far ends up here, with the provider fixed to
            // FACEBOOK.
            AuthProviderFirebase.signUpWithCredential(credential, user, listener, email, IdpProviders.FACEBOOK)
        }
    }

    /**
     * onAsyncComplete
     *
     * @param result Pair<IdpLoginResult?, Exception?>
     *  - first: The facebook login result
     *  - second: Exception (if any)
     * @see AsyncCompleteListener
     */
    override fun onAsyncComplete(result: Pair<IdpLoginResult?, Exception?>) {
        val facebookLoginResult = result.first
        // A null login result with no exception also stops here, so the listener can receive a
        // response whose exception is null.
        if (result.second != null || facebookLoginResult == null) {
            // error, complete method with exception
            listener.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null, result.second))
            return
        }
        // A missing token leaves the credential null instead of throwing, and the check below
        // reports it.
        val credential =
            facebookLoginResult.token?.let { FacebookAuthProvider.getCredential(it) }
        if (credential == null) {
            // error, complete method with exception
            listener.onAsyncComplete(
                AIMAuthLoginSignUpResponse(
                    null, null, Exception("Could not retrieve credential")
                )
            )
            return
        }
        d(AuthProviderFirebase, "Firebase Get Facebook users email address...")
        // The email lookup completes through the lambda, and its email argument may be null; that
        // value is passed on unchanged.
        identityProvider.getUserEmailAddress(facebookLoginResult) {
            FacebookCredentialCallback.continueWithFacebookEmail(credential, user, listener, it)
        }
    }
}
