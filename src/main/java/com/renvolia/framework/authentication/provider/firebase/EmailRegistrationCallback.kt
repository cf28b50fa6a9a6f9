/*
 * Decides between login and registration once the check for whether an email is registered
 * finishes. An error ends the flow with a localised message. A registered email goes to email and
 * password login, and an unregistered one goes to account creation. The same listener receives the
 * result in every case.
 */
package com.renvolia.framework.authentication.provider.firebase

import app.auth.presenter.AsyncCompleteListener
import app.logging3.d
import app.logging3.e
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse

/**
 * EmailRegistrationCallback
 *
 * Logs in when the email is already registered, otherwise registers it.
 */
class EmailRegistrationCallback(private val email: String,
                                private val listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
                                private val user: User,
                                private val password: String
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
        if (result.second != null) {
            // The lookup error is localised and wrapped in a new Exception, so the listener gets
            // the message text rather than the original exception type.
            val err = AuthProviderFirebase.resolveAndLocaliseException(result.second, AuthProviderFirebase.config.languageStrings)
            e(this, "Firebase Error checking if email $email is registered ${err}")
            listener.onAsyncComplete(AIMAuthLoginSignUpResponse(null, null, Exception(err)))
            return
        } else {
            // This is read only when no error was passed, so a failed lookup never falls through
            // to account creation.
            if (result.first) {
                d(AuthProviderFirebase, "Firebase Email is registered so attempt login")
                AuthProviderFirebase.loginWithEmailPassword(user, email, password, listener)
            }
            else {
                d(AuthProviderFirebase, "Firebase Email is not registered so register")
                AuthProviderFirebase.createUserWithEmail(user, email, password, listener)
            }
        }
    }
}
