/*
 * Holds one replaceable AuthConfig and answers the BaseAuthentication calls from it. Presenter
 * calls go to config.authentication, while gender data and language strings are read from the
 * config itself. A weakly held context, set by init, backs the fallback toast and the default
 * LanguageStrings of configs built afterwards. Toasts first go to an optional handler and
 * otherwise fall back to a short system toast. Because each call reads config afresh, assigning a
 * new config redirects all later calls to its presenter.
 */
package app.resources6

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.auth2.BaseAuthentication
import app.auth.presenter.AsyncCompleteListener
import app.auth.presenter.AuthResult
import app.user.User
import app.user.WriteCallback
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import com.renvolia.framework.base.authentication.idp.IdpProviders
import java.lang.ref.WeakReference

// Forwards all authentication calls to the presenter of the current config.
object AuthManager : BaseAuthentication<AuthConfig>() {
    /**
     * Starts as the shared default config. Its language strings were read when that default was
     * built, so calling init later does not refill them.
     */
    override var config = AuthConfig.defaultConfig

    /**
     * Held weakly so this process-wide object does not keep a context alive; once the context is
     * collected, context reads null.
     */
    private var contextRef: WeakReference<Context>? = null
    val context: Context?
        get() = contextRef?.get()

    /**
     * Stays null until setToastHandler is called, and each later call replaces the previous
     * handler.
     */
    private var toastHandler: ((message: String) -> Boolean)? = null
    fun setToastHandler(showToast: (message: String) -> Boolean) {
        this.toastHandler = showToast
    }

    /**
     * Call this before toasts are needed and before creating configs that rely on the default
     * LanguageStrings context; otherwise those strings come out empty.
     */
    fun init(context: Context) { contextRef = WeakReference(context) }

    // A handler that returns true has shown the message itself.
    override fun toast(message: String) {
        // A false return, or no handler at all, falls through to the system toast, so a handler
        // that shows its own message but returns false produces two messages.
        toastHandler?.invoke(message)?.let { if (it) return }
        // Nothing is shown if init never ran or the context was collected.
        val ctx = context ?: return
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * These overrides hold no logic of their own. Each reads config at call time, so a config
     * swapped in mid-flow sends later calls, including pending-operation completions, to the new
     * presenter.
     */
    override fun completePendingDeleteUserOperation(user: User, callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>) { config.authentication.completePendingDeleteUserOperation(user, callback) }
    override fun completePendingLoginSignUpOperation(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) { config.authentication.completePendingLoginSignUpOperation(user, callback) }
    override fun completeSignUpForUser(user: User, callback: WriteCallback) { config.authentication.completeSignUpForUser(user, callback) }
    override fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>, extras: Bundle?) { config.authentication.deleteUser(callback, extras) }
    override fun emailVerificationDeadlineExpired(): Boolean { return config.authentication.emailVerificationDeadlineExpired() }
    override fun emailVerificationRequestSent(): Boolean { return config.authentication.emailVerificationRequestSent() }
    /**
     * Gender hint and names come from config fields rather than the presenter, so they change only
     * when config or those fields are reassigned.
     */
    override fun getGenderHint(): String { return config.genderHint }
    override fun getGenderNames(): List<String> { return config.genderNames }
    override fun getHomeActivityClass(): Class<*> { return config.authentication.getHomeActivityClass() }
    override fun getLaunchHomeBehaviour(): (() -> Unit)? { return config.authentication.getLaunchHomeBehaviour() }
    override fun getLoginObservable() = config.authentication.getLoginObservable()
    override fun getProvidersForEmail(email: String?, callback: AsyncCompleteListener<Pair<List<String>, Exception?>>) { config.authentication.getProvidersForEmail(email, callback) }
    override fun getUser(): User { return config.authentication.getUser() }
    override fun isCurrentUserEmailVerified(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) { config.authentication.isCurrentUserEmailVerified(callback) }
    override fun isCurrentUserUsingProvider(providerName: String): Boolean { return config.authentication.isCurrentUserUsingProvider(providerName) }
    override fun isFinishByLaunchingHome(): Boolean { return config.authentication.isFinishByLaunchingHome() }
    override fun isLoggedInAndVerified(): Boolean { return config.authentication.isLoggedInAndVerified() }
    override fun isLoggedInButNotVerified(): Boolean { return config.authentication.isLoggedInButNotVerified() }
    override fun isPendingDeleteUserOperation(): Boolean { return config.authentication.isPendingDeleteUserOperation() }
    override fun isPendingLoginSignUpOperation(): Boolean { return config.authentication.isPendingLoginSignUpOperation() }
    override fun linkUser(user: User, linkTo: IdpProviderIdentity, callback: AsyncCompleteListener<AuthResult>) { config.authentication.linkUser(user, linkTo, callback) }
    override fun loginProcessComplete() { config.authentication.loginProcessComplete() }
    override fun loginSignUpUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) { config.authentication.loginSignUpUser(user, callback) }
    override fun loginUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) { config.authentication.loginUser(user, callback) }
    override fun logout() { config.authentication.logout() }
    override fun logoutProvider(provider: IdpProviders) { config.authentication.logoutProvider(provider) }
    override fun sendEmailVerificationRequest(callback: AsyncCompleteListener<Pair<Boolean, Exception?>>) { config.authentication.sendEmailVerificationRequest(callback) }
    override fun sendPasswordReset(email: String) { config.authentication.sendPasswordReset(email) }
    override fun setEmailVerificationRequestSent(user: User) { config.authentication.setEmailVerificationRequestSent(user) }
    override fun signUpUser(user: User, callback: AsyncCompleteListener<AIMAuthLoginSignUpResponse>) { config.authentication.signUpUser(user, callback) }
    override fun startLoginProcess(finishByLaunchingHome: Boolean) { config.authentication.startLoginProcess(finishByLaunchingHome) }
    override fun startLoginProcess(finishByLaunchingHome: Boolean, extras: Bundle?) { config.authentication.startLoginProcess(finishByLaunchingHome, extras) }

    /**
     * Read through config on every access, so it tracks whichever config is current.
     */
    val languageStrings: LanguageStrings
        get() = config.languageStrings
}
