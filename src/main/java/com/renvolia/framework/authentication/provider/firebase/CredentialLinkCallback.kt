package com.renvolia.framework.authentication.provider.firebase

import app.auth.presenter.AsyncCompleteListener
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.user.User
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity

/**
 * CredentialLinkCallback
 *
 * Links an anonymous, unregistered user with the credential, otherwise signs in with it.
 */
class CredentialLinkCallback(
        private val credential: AuthCredential,
        private  val identityProvider: IdpProviderIdentity,
        private  val user: User,
        private val listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>
) : AsyncCompleteListener<Pair<Boolean, Exception?>> {

    /**
     * These helpers take everything as parameters so the Task callbacks do not depend on this
     * instance.
     */
    companion object {

        /**
         * onLinkCompleted
         * This is called when the link process has finished
         *
         * @param identity IdpProviderIdentity
         * @param listener AsyncCompleteListener<AIMAuthLoginSignUpResponse>
         * @param credential AuthCredential
         * @param task Task<AuthResult>
         */
        private fun onLinkCompleted(
            identity: IdpProviderIdentity,
            user: User,
            listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
            credential: AuthCredential,
            task: Task<AuthResult>
        ) {
            // A successful link is reported as SIGN_UP, since the anonymous account became a
            // registered one.
            if (task.isSuccessful) {
                i(AuthProviderFirebase, "Successfully linked anon user with $identity!")
                AuthProviderFirebase.handleLoginSignUpResult(user, task, listener, AIMAuthLoginSignUpResponse.LoginOrSignUp.SIGN_UP)
            } else {
                if (task.exception != null) {
                    e(AuthProviderFirebase, task.exception!!, "Problem linking anon user with $identity!")
                } else {
                    e(AuthProviderFirebase, "Problem linking anon user with $identity!")
                }
                // If this fails because a user already exists with this email then simply login.
                if (task.exception is FirebaseAuthUserCollisionException) {
                    i(AuthProviderFirebase, "User with email already exists, attempting to login user with $identity..")
                    // When firebaseAuth is null the safe call skips the sign in and the listener
                    // is never completed.
                    AuthProviderFirebase.firebaseAuth?.signInWithCredential(credential)?.addOnCompleteListener { loginTask: Task<AuthResult?> -> onLoginAfterCollision(user, listener, loginTask) }
                } else {
                    // Any other link failure is still passed to handleLoginSignUpResult, which
                    // receives the failed task and reports it as SIGN_UP.
                    AuthProviderFirebase.handleLoginSignUpResult(user, task, listener, AIMAuthLoginSignUpResponse.LoginOrSignUp.SIGN_UP)
                }
            }
        }

        /**
         * onLoginAfterCollision
         * This is called after a user already exists so we attempted to log in with the credential instead.
         *
         * @param listener AsyncCompleteListener<AIMAuthLoginSignUpResponse>
         * @param loginTask Task<AuthResult>
         */
        private fun onLoginAfterCollision(
                user: User,
                listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
                loginTask: Task<AuthResult?>
        ) {
            // The cast only narrows the nullable type argument; it is unchecked and does not test
            // the result.
            AuthProviderFirebase.handleLoginSignUpResult(user, loginTask as Task<AuthResult>, listener, AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN)
        }

        /**
         * onSignInComplete
         * This is called after signInWithCredential is called
         *
         * @param listener AsyncCompleteListener<AIMAuthLoginSignUpResponse>
         * @param loginTask Task<AuthResult>
         */
        private fun onSignInComplete(
                user: User,
                listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
                loginTask: Task<AuthResult?>
        ) {
            AuthProviderFirebase.handleLoginSignUpResult(user, loginTask as Task<AuthResult>, listener, AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN)
        }
    }

    /**
     * onAsyncComplete
     *
     * @param result Pair<Boolean, Exception?>
     *  - first: Boolean registered
     *  - second: Exception (if any)
     * @see AsyncCompleteListener
     */
    override fun onAsyncComplete(result: Pair<Boolean, Exception?>) {
        // A failed lookup is reported to the listener instead of being read as "not registered".
        result.second?.let { return listener.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null, it)) }
        val registered = result.first
        d(AuthProviderFirebase, "Firebase User registered == $registered")
        val currentUser = AuthProviderFirebase.getCurrentUser()
        // Only an anonymous, unregistered user is linked; the return keeps the plain sign in below
        // from also running.
        if (currentUser != null && currentUser.isAnonymous && !registered) {
            d(AuthProviderFirebase, "Firebase User is anonymous and not registered so we attempt to link accounts...")

            currentUser
                .linkWithCredential(credential)
                .addOnCompleteListener { task: Task<AuthResult?> -> onLinkCompleted(identityProvider, user, listener, credential, task as Task<AuthResult>) }
            return
        }
        // When firebaseAuth is null no sign in starts and the listener is never completed.
        AuthProviderFirebase.firebaseAuth?.signInWithCredential(credential)?.addOnCompleteListener { loginTask: Task<AuthResult?> -> onSignInComplete(user, listener, loginTask) }
    }
}
