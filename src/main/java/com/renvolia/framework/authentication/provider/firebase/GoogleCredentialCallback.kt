package com.renvolia.framework.authentication.provider.firebase

import app.auth.presenter.AsyncCompleteListener
import app.user.User
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthProvider
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpLoginResult
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.framework.base.authentication.idp.IdpProviders

/**
 * GoogleCredentialCallback
 *
 * Turns a Google login result into a Firebase credential and continues with the user's email.
 */
class GoogleCredentialCallback(
    private val listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    private val identityProvider: IdpProvider,
    private val user: User): AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>> {

    /**
     * Kept in the companion so the email callback captures only what it needs rather than this
     * instance.
     */
    companion object {

        /**
         * continueWithGoogleEmail
         *
         * @param credential AuthCredential
         * @param listener AsyncCompleteListener<AIMAuthLoginSignUpResponse>
         */
        private fun continueWithGoogleEmail(
            credential: AuthCredential,
            user: User,
            listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
            email: String?
        ) {
            AuthProviderFirebase.signUpWithCredential(credential, user, listener, email, IdpProviders.GOOGLE)
        }
    }

    /**
     * onAsyncComplete
     *
     * @param result Pair<IdpLoginResult?, Exception?>
     *  first: The google login result
     *  second: Exception (if any)
     */
    override fun onAsyncComplete(result: Pair<IdpLoginResult?, Exception?>) {
        val googleSignInAccount = result.first
        // A null account with no exception completes with a null exception, so the listener gets
        // neither a user nor an error.
        if (result.second != null || googleSignInAccount == null) {
            // error, complete method with exception
            listener.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null, result.second))
            return
        }
        // The token is passed as the ID token and the access token is left null.
        val credential = GoogleAuthProvider.getCredential(googleSignInAccount.token, null)
        if (credential == null) {
            // error, complete method with exception
            listener.onAsyncComplete(
                AIMAuthLoginSignUpResponse(
                    null, null, Exception("Could not retrieve credential")
                )
            )
            return
        }
        // get the google email
        identityProvider.getUserEmailAddress(googleSignInAccount) {
            continueWithGoogleEmail(credential, user, listener, it)
        }
    }
}
