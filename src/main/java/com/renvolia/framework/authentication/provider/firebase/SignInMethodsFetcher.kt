package com.renvolia.framework.authentication.provider.firebase

import app.auth.presenter.AsyncCompleteListener
import app.logging3.w
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.SignInMethodQueryResult

/**
 * SignInMethodsFetcher
 *
 * Passes the sign in methods of an email, or the error, to the listener.
 */
class SignInMethodsFetcher(private val listener: AsyncCompleteListener<Pair<List<String>?, Exception?>>,
                           private val email: String): OnCompleteListener<SignInMethodQueryResult> {

    override fun onComplete(task: Task<SignInMethodQueryResult>) {
        try {
            // Reading task.result throws when the task failed, so the catch below is the error
            // path; a successful task with no result passes null methods.
            val signInMethods = task.result?.signInMethods
            // success, complete method
            listener.onAsyncComplete(Pair(signInMethods, null))
        } catch (ex: Exception) {
            // The email is included in the warning so the failing lookup can be traced.
            w(AuthProviderFirebase, ex, "Problem fetching sign in methods for $email")
            // fail, complete method with exception
            listener.onAsyncComplete(Pair(null, ex))
        }
    }
}
