/*
 * A singleton presenter that forwards almost every authentication call to
 * config.authenticationProvider and adds three things on top: launching the login or
 * email-verification activity from a stored context, sending login/sign-up analytics, and keeping
 * an observable logged-in flag. init must run before startLoginProcess; otherwise no context is
 * stored and no activity is launched. Every call reads config afresh, so assigning a new config
 * takes effect on the next call. The finishByLaunchingHome flag is set when a login flow starts
 * and cleared by loginProcessComplete, and the observable is re-read on access, on completion and
 * on logout.
 */
package app.auth3

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ObservableField

import app.logging3.debug
import app.user2.EmptyUser
import app.user.User
import app.user.WriteCallback
import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthResult
import app.auth.presenter.BaseAuthPresenter

import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.authentication.idp.IdpProviders

import java.lang.ref.WeakReference

object AuthManager : BaseAuthPresenter<AuthConfig>() {
    /**
     * Copies the reference AuthConfig.defaultConfig holds when this object is first initialised;
     * reassigning defaultConfig later does not change it, so assign config here directly.
     */
    override var config: AuthConfig = AuthConfig.defaultConfig

    /**
     * Held weakly so the singleton does not keep the context alive; once it is collected,
     * currentContext is null and login launches are skipped.
     */
    private var contextRef: WeakReference<Context?>? = null
    private val currentContext get() = contextRef?.get()

    // When set, the login flow ends by launching the home page
    // rather than finishing back to the Login page.
    private var finishByLaunchingHome: Boolean = false

    /**
     * Starts false and changes only through refreshLoginObservable.
     */
    private val loginObservableField = ObservableField(false)
    /**
     * Refreshes before returning, so a newly attached observer sees the provider's current state
     * rather than a stale value.
     */
    override fun getLoginObservable(): ObservableField<Boolean> {
            refreshLoginObservable()
            return loginObservableField
        }

    /**
     * Only the latest context is kept, and only weakly; a short-lived context may be collected
     * before startLoginProcess runs.
     */
    fun init(context: Context) {
        debug("init")
        contextRef = WeakReference(context)
    }

    // --------------------------------------------------------------------------------------------

    private fun trackLoginResult(loginResponse: AIMAuthLoginSignUpResponse) {
        // Only successful results count: an error or a missing user sends nothing. A LOG_IN type
        // maps to LOGIN, and every other type maps to SIGN_UP.
        if (loginResponse.e == null && loginResponse.user != null) {
            config.analytics?.let { analytics ->
                analytics.sendAnalyticEvent(
                    analytics.newEvent(
                        if (loginResponse.type == AIMAuthLoginSignUpResponse.LoginOrSignUp.LOG_IN)
                            AIMAnalyticEvent.Event.LOGIN
                        else
                            AIMAnalyticEvent.Event.SIGN_UP
                    )
                )
            }
        }
    }

    /**
     * Reads the provider's logged-in-and-verified state into the field, which notifies observers
     * only when the value differs from the current one.
     */
    private fun refreshLoginObservable() {
        loginObservableField.set(isLoggedInAndVerified())
    }

    // --------------------------------------------------------------------------------------------

    override fun getHomeActivityClass(): Class<*> = config.homeActivityClass()

    /**
     * May be null when the config sets no custom home-launch action.
     */
    override fun getLaunchHomeBehaviour() = config.launchHomeBehaviour

    // --------------------------------------------------------------------------------------------

    override fun isFinishByLaunchingHome(): Boolean = finishByLaunchingHome

    // --------------------------------------------------------------------------------------------

    override fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) {
        config.authenticationProvider.sendEmailVerificationRequest(callback)
    }

    override fun sendPasswordReset(email: String) {
        config.authenticationProvider.sendPasswordReset(email)
    }

    override fun emailVerificationRequestSent() = config.authenticationProvider.emailVerificationRequestSent()

    override fun emailVerificationDeadlineExpired() = config.authenticationProvider.emailVerificationDeadlineExpired()

    override fun setEmailVerificationRequestSent(user: User) {
        config.authenticationProvider.setEmailVerificationRequestSent(user)
    }

    // --------------------------------------------------------------------------------------------

    override fun isLoggedInAndVerified() = config.authenticationProvider.isLoggedInAndVerified()

    override fun isLoggedInButNotVerified() = config.authenticationProvider.isLoggedInButNotVerified()

    override fun isCurrentUserUsingProvider(providerName: String) = config.authenticationProvider.isCurrentUserUsingProvider(providerName)

    /**
     * Wraps the caller's listener in a lambda that passes the provider's pair through unchanged.
     */
    override fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) {
        config.authenticationProvider.isCurrentUserEmailVerified {
            callback.onAsyncComplete(it)
        }
    }

    /**
     * Same flow without extras.
     */
    override fun startLoginProcess(finishByLaunchingHome: Boolean) {
        startLoginProcess(finishByLaunchingHome, null)
    }

    override fun startLoginProcess(
        finishByLaunchingHome: Boolean,
        extras: Bundle?,
    ) {
        debug("start login process...")
        // Stored before any context check, so the flag is set even when no activity can be
        // launched.
        this.finishByLaunchingHome = finishByLaunchingHome
        when {
            // Only a logged-in but unverified user goes to email verification; every other state,
            // including logged in and verified, opens the login/sign-up activity.
            isLoggedInButNotVerified() -> {
                debug(
                    "logged in but not verified, show email email verification page ${config.emailVerificationActivityClass}"
                )

                currentContext?.let {
                    val intent = Intent(
                        it,
                        config.emailVerificationActivityClass,
                    )
                    // Needed because the stored context may not be an Activity, and starting an
                    // activity from a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // Extras are copied into the intent only when the caller supplied them.
                    extras?.let {
                        intent.putExtras(it)
                    }

                    it.startActivity(intent)
                }
            }

            else -> {
                debug(
                    "Not logged in start login start up activity ${config.loginSignUpActivityClass}"
                )
                currentContext?.let {
                    val intent = Intent(
                        it,
                        config.loginSignUpActivityClass,
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    extras?.let {
                        intent.putExtras(it)
                    }

                    it.startActivity(intent)
                }
            }
        }
    }

    /**
     * Clears the flag so the next flow does not launch home unless startLoginProcess sets it
     * again, then re-reads the login state for observers.
     */
    override fun loginProcessComplete() {
        finishByLaunchingHome = false

        refreshLoginObservable()
    }

    /**
     * Never returns null: a missing provider user becomes a fresh EmptyUser.
     */
    override fun getUser() = config.authenticationProvider.user ?: EmptyUser()

    override fun isPendingLoginSignUpOperation() = config.authenticationProvider.isPendingLoginSignUpOperation()

    override fun isPendingDeleteUserOperation() = config.authenticationProvider.isPendingDeleteUserOperation()

    override fun loginSignUpUser(
        user: User,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    ) {
        debug("start login/sign up user $user")
        // Analytics are sent before the caller's listener runs, inside the provider's completion
        // callback.
        config.authenticationProvider.loginSignUp(user) {
            trackLoginResult(it)
            callback.onAsyncComplete(it)
        }
    }

    override fun signUpUser(
        user: User,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    ) {
        debug("start sign up user $user")
        config.authenticationProvider.signUp(user) {
            trackLoginResult(it)
            callback.onAsyncComplete(it)
        }
    }

    override fun loginUser(
        user: User,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    ) {
        debug("start login user $user")
        config.authenticationProvider.login(user) {
            trackLoginResult(it)
            callback.onAsyncComplete(it)
        }
    }

    override fun completePendingLoginSignUpOperation(
        user: User,
        callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>,
    ) {
        // Passes the callback straight through, so completing a pending operation sends no
        // analytics event.
        config.authenticationProvider.completePendingLoginSignUpOperation(user, callback)
    }

    override fun completeSignUpForUser(
        user: User,
        callback: WriteCallback,
    ) {
        config.authenticationProvider.completeSignUpForUser(user, callback)
    }

    override fun deleteUser(
        callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>,
        extras: Bundle?,
    ) {
        debug("deleteUser")
        // A null bundle becomes an empty one because the provider requires a non-null Bundle.
        config.authenticationProvider.deleteUser(callback, extras ?: Bundle())
    }

    override fun completePendingDeleteUserOperation(
        user: User,
        callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>,
    ) {
        config.authenticationProvider.completePendingDeleteUserOperation(user, callback)
    }

    override fun logout() {
        debug("logout")
        config.authenticationProvider.logout()
        // Re-reads the state after the provider logs out, so observers of the login flag see the
        // change.
        refreshLoginObservable()
    }

    override fun linkUser(
        user: User,
        linkTo: IdpProviderIdentity,
        callback: AsyncCompleteListener<AuthResult>,
    ) {
        debug("link user $user to ${linkTo.providerName}")
        config.authenticationProvider.linkUser(user, linkTo, callback)
    }

    override fun logoutProvider(provider: IdpProviders) {
        config.authenticationProvider.logoutProvider(provider)
    }

    override fun getProvidersForEmail(
        email: String?,
        callback: AsyncCompleteListener<Pair<List<String>, Exception?>>,
    ) {
        // A null email is sent as an empty string because the provider takes a non-null String;
        // results pass through unchanged.
        config.authenticationProvider.getProvidersForEmail(email ?: "") {
            callback.onAsyncComplete(it)
        }
    }
}
