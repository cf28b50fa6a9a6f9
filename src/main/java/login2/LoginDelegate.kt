/*
 * Exposes the AuthService API as one object that forwards each call to the login repo reachable
 * through a LoginRepoProvider. The provider comes only from the five-argument init, so calls made
 * before it, or while the provider has no repo, do nothing and return fallback values. Callers
 * should use that overload; the four-argument init only passes the configuration on to an already
 * stored repo.
 */
package login2

import androidx.lifecycle.MutableLiveData
import app.auth.presenter.AsyncCompleteListener
import app.auth5.AuthService
import app.auth5.PasswordValidator
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.templateapp.core.LoginRepoProvider
import com.renvolia.templateapp.core.startup.Startup
import functions.Provider

object LoginDelegate : AuthService() {

    /**
     * Fallback validator that rejects every password, including null, and offers an empty message.
     */
    class NullPasswordValidator : PasswordValidator {
        override fun isValid(
            password: String?
        ) = false

        override val passwordInvalidText: String
            get() = ""
    }

    /**
     * Replaced on each five-argument init call; every forwarding method reads it fresh, so a new
     * provider takes effect immediately.
     */
    private var loginResolver: LoginRepoProvider? = null

    fun init(
        loginConfig: Startup.Login?,
        homeActivityClassProvider: Provider<out Class<out Any>?>,
        launchHomeBehaviourProvider: Provider<Unit>,
        loginResolver: LoginRepoProvider,
        callback: AsyncCompleteListener<Boolean>
    ) {
        // Stored before delegating so the overridden init below finds the repo to pass the config
        // to.
        LoginDelegate.loginResolver = loginResolver
        init(
            loginConfig,
            homeActivityClassProvider,
            launchHomeBehaviourProvider,
            callback
        )
    }

    override fun init(
        loginConfig: Startup.Login?,
        homeActivityClassProvider: Provider<out Class<out Any>?>,
        launchHomeBehaviourProvider: Provider<Unit>,
        callback: AsyncCompleteListener<Boolean>
    ) {
        // With no provider or repo the callback is never invoked, so callers waiting on it get no
        // answer.
        loginResolver?.loginRepo?.init(
            loginConfig,
            homeActivityClassProvider,
            launchHomeBehaviourProvider,
            callback
        )
    }

    override fun isLoggedIn(
    ): Boolean {
        return loginResolver?.loginRepo?.isLoggedIn() ?: true
    }

    override fun isLoggedInAndVerified(
    ): Boolean {
        return loginResolver?.loginRepo?.isLoggedInAndVerified() ?: true
    }

    override fun clearDown() {
        loginResolver?.loginRepo?.clearDown()
    }

    override fun deleteUser(
        callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>
    ) {
        loginResolver?.loginRepo?.deleteUser(callback)
    }

    override fun getAccountCreateActivityClass(): Class<*> {
        return loginResolver?.loginRepo?.getAccountCreateActivityClass()
            ?: LoginDelegate::class.java
    }

    override fun getAlmostDoneActivityClass(): Class<*> {
        return loginResolver?.loginRepo?.getAlmostDoneActivityClass()
            ?: LoginDelegate::class.java
    }

    override fun getEmailVerificationActivityClass(): Class<*> {
        return loginResolver?.loginRepo?.getEmailVerificationActivityClass()
            ?: LoginDelegate::class.java
    }

    override fun getForgotPasswordActivityClass(
    ): Class<*> {
        return loginResolver?.loginRepo?.getForgotPasswordActivityClass()
            ?: LoginDelegate::class.java
    }

    fun getLoggedInObs(
    ): MutableLiveData<Boolean> {
        // The fallback is a new, unconnected LiveData on each call, so an observer attached before
        // the repo exists never sees login changes.
        return loginResolver?.loginRepo?.loggedIn ?: MutableLiveData()
    }

    override fun getLoginConfig(
    ): Startup.Login? {
        // Null both when the repo has no config and when there is no repo.
        return loginResolver?.loginRepo?.getLoginConfig()
    }

    override fun getLoginSignupActivityClass(
    ): Class<*> {
        return loginResolver?.loginRepo?.getLoginSignupActivityClass()
            ?: LoginDelegate::class.java
    }

    override fun getPasswordActivityClass(
    ): Class<*> {
        return loginResolver?.loginRepo?.getPasswordActivityClass() ?: LoginDelegate::class.java
    }

    override fun getUserID(
    ): String? {
        return loginResolver?.loginRepo?.getUserID()
    }

    override fun launchPrivacyCenter() {
        loginResolver?.loginRepo?.launchPrivacyCenter()
    }

    override fun logout() {
        loginResolver?.loginRepo?.logout()
    }

    override fun onTermsAgreed() {
        loginResolver?.loginRepo?.onTermsAgreed()
    }

    /**
     * Passes the caller's finishByLaunchingHome value to the repo.
     */
    override fun startLoginProcess(finishByLaunchingHome: Boolean) {
        loginResolver?.loginRepo?.startLoginProcess(finishByLaunchingHome)
    }

    override fun getPasswordValidator(): PasswordValidator {
        // A fresh NullPasswordValidator per call when there is no repo, so every password fails
        // validation.
        return loginResolver?.loginRepo?.getPasswordValidator() ?: NullPasswordValidator()
    }

}
