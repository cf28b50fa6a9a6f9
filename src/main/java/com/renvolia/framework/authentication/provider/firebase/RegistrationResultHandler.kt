package com.renvolia.framework.authentication.provider.firebase

import app.auth.presenter.AsyncCompleteListener
import app.logging3.d
import app.user.User
import com.google.firebase.auth.FirebaseAuth
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse

/**
 * RegistrationResultHandler
 *
 * Links an anonymous, unregistered user or otherwise signs the user in.
 */
class RegistrationResultHandler(
    private val auth: FirebaseAuth,
    private val email: String,
    private val password: String,
    private val listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    private val user: User
) : AsyncCompleteListener<Pair<Boolean, Exception?>> {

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
        // Linking applies only to an anonymous user whose email is not yet registered; linking
        // keeps the anonymous account's identity instead of replacing it with a new sign in.
        if (currentUser != null && currentUser.isAnonymous && !registered) {
            d(AuthProviderFirebase, "Firebase User is anonymous and not registered so we attempt to link accounts...")
            AuthProviderFirebase.linkAnonymousWithEmailLink(currentUser, auth, email, password, listener, user)
        } else {
            // A registered email, a non-anonymous user or no current user all take the plain email
            // link sign in.
            AuthProviderFirebase.signInWithEmailLink(auth, email, password, listener, user)
        }
    }
}
