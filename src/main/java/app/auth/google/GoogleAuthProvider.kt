/*
 * Runs Google sign-in for the identity-provider framework by launching the Google sign-in activity
 * and handing its result to a stored listener. init builds the client and must come first;
 * loginSignUp and getAccessIDToken both start the same flow through launchSignIn. The result
 * arrives in onActivityResult, which only fires once a config with a lifecycle manager has
 * registered this object, and getUserID and getUserEmailAddress later read the account kept inside
 * that login result.
 */
package app.auth.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.auth.presenter.AsyncCompleteListener
import app.lifecycle.LifecycleCallbacks
import app.logging3.debug
import app.logging3.error
import app.logging3.warning
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.renvolia.framework.base.authentication.idp.BaseIdpProvider
import com.renvolia.framework.base.authentication.idp.IdpLoginResult
import com.renvolia.framework.base.authentication.idp.IdpProviders
import java.lang.ref.WeakReference

/**
 * A provider for Google Auth IDP
 */

object GoogleAuthProvider : BaseIdpProvider<GoogleAuthConfig>(), LifecycleCallbacks {

    override val name: String
        get() = IdpProviders.GOOGLE.providerName

    /**
     * Moves this object's activity callback from the old lifecycle manager to the new one; the
     * default config has no manager, so nothing is registered until a config with one is assigned.
     */
    override var config: GoogleAuthConfig = GoogleAuthConfig.defaultConfig
        set(value) {
            field.lifecycleManager?.removeActivityLifeCycleCallback(this)
            field = value
            value.lifecycleManager?.addActivityLifeCycleCallback(this)
        }

    /**
     * Tags the sign-in activity so onActivityResult ignores results started for other requests.
     */
    private const val RC_GET_TOKEN = 9001

    private var signInClient: GoogleSignInClient? = null
    private var contextRef: WeakReference<Context>? = null
    val context: Context?
        get() = contextRef?.get()

    /**
     * Only one listener is held, so a second sign-in started before a result arrives replaces the
     * first.
     */
    private var pendingCallback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>? = null

    private fun launchSignIn(callback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>) {
        debug("signInToGoogle")

        // Sign-in only starts when the current activity is a FragmentActivity; otherwise the
        // callback is completed with an error straight away.
        val activity = config.lifecycleManager?.currentActivity
        if (activity is FragmentActivity) {
            // Stored before launching so onActivityResult can complete it; the intent only exists
            // once init has created signInClient.
            pendingCallback = callback
            signInClient?.signInIntent?.let { activity.startActivityForResult(it, RC_GET_TOKEN) }
        } else {
            warning("no current activity to start sign-in")
            callback.onAsyncComplete(Pair(null, Exception(statusMessage(GoogleSignInStatusCodes.SIGN_IN_FAILED, config.languageStrings))))
        }
    }

    /**
     * Builds a client that requests email and an ID token for the app's web client ID, so returned
     * accounts carry the idToken and email read later.
     */
    fun init(context: Context) {
        debug("init")

        // Held weakly so this singleton does not keep the context alive.
        contextRef = WeakReference(context)

        // Configure the Google signin
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(context.getString(R.string.web_client_id))
            .build()

        // Connect to the Google Signin
        signInClient = GoogleSignIn.getClient(context, gso)
    }

    /**
     * Turns a status code into a localized message, for example NETWORK_ERROR gives
     * strings.networkError; unknown codes or missing strings yield null, leaving the Exception
     * without a message.
     */
    private fun statusMessage(statusCode: Int, strings: GoogleAuthStrings?): String? {
        return if (strings == null) {
            null
        } else when (statusCode) {
            GoogleSignInStatusCodes.SIGN_IN_REQUIRED -> strings.googleSignInRequired
            GoogleSignInStatusCodes.SIGN_IN_FAILED -> strings.googleSignInFailed
            GoogleSignInStatusCodes.INVALID_ACCOUNT -> strings.googleSignInInvalidAccount
            GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> strings.googleSignInCurrentlyInProgress
            GoogleSignInStatusCodes.INTERNAL_ERROR -> strings.googleSignInInternalError
            GoogleSignInStatusCodes.NETWORK_ERROR -> strings.networkError
            GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> strings.googleSignInCanceled
            else -> null
        }
    }

    /**
     * Does nothing if init has not created a client.
     */
    override fun logout() {
        signInClient?.signOut()
    }

    override fun loginSignUp(callback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>) {
        debug("loginSignUp")
        launchSignIn(callback)
    }

    override fun getAccessIDToken(callback: AsyncCompleteListener<Pair<IdpLoginResult?, Exception?>>) {
        debug("getAccessIDToken")
        launchSignIn(callback)
    }

    override fun getUserID(
        loginResult: IdpLoginResult,
        callback: AsyncCompleteListener<String?>
    ) {
        // onActivityResult stores a GoogleSignInAccount here; any other type completes the
        // callback with null.
        val googleAccount = (loginResult.providerSpecificResponse as? GoogleSignInAccount)
        if (googleAccount == null) {
            warning("login result is not from Google")
            callback.onAsyncComplete(null)
            return
        }

        callback.onAsyncComplete(googleAccount.id)
    }

    override fun getUserEmailAddress(
        loginResult: IdpLoginResult,
        callback: AsyncCompleteListener<String?>
    ) {
        val googleAccount = (loginResult.providerSpecificResponse as? GoogleSignInAccount)
        if (googleAccount == null) {
            warning("login result is not from Google")
            callback.onAsyncComplete(null)
            return
        }

        callback.onAsyncComplete(googleAccount.email)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_GET_TOKEN) {
            // getResult throws ApiException on failure, and that exception's status code selects
            // the message passed back.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                debug("Sign in was successful")
                val account = task.getResult(ApiException::class.java)
                pendingCallback?.onAsyncComplete(Pair(IdpLoginResult(account?.idToken, true, account), null))
            } catch (e: ApiException) {
                error(e, "Sign in failed")
                pendingCallback?.onAsyncComplete(
                    Pair(
                        null,
                        Exception(statusMessage(e.statusCode, config.languageStrings))
                    )
                )
            }
            // Cleared after either outcome so a later result cannot complete the same listener
            // again.
            pendingCallback = null
        }
    }

    override fun cleanUp() {
        debug("cleanUp")

        // Drops the client and waiting listener but keeps contextRef, so init must run again
        // before another sign-in.
        config.lifecycleManager?.removeActivityLifeCycleCallback(this)
        signInClient = null
        pendingCallback = null
    }

}
