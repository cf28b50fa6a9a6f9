/*
 * Acts as the auth service when login is unavailable. It reports every user as logged in and
 * verified and completes init with false. The remaining queries return null or Any's class, and
 * the other actions do nothing.
 */
package valretro

import app.auth5.AuthService
import app.auth5.PasswordValidator
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.templateapp.core.startup.Startup
import app.auth.presenter.AsyncCompleteListener
import app.logging3.d
import app.logging3.i
import functions.Provider

/**
 * Auth service used when login is not part of the app: every user counts as logged in
 */
object UnsupportedLogin: AuthService() {

    /**
     * Rejects every password because isValid always returns false, and its invalid-password text
     * is empty.
     */
    class NoPasswordValidator constructor(): PasswordValidator {
        override fun isValid(password: String?): Boolean {
            return false
        }

        override val passwordInvalidText: String
            get() = ""
    }


    /**
     * No user ID exists, so callers always get null.
     */
    override fun getUserID(): String? {
        return null
    }

    override fun clearDown() {
    }

    override fun launchPrivacyCenter() {
    }

    override fun init(loginConfig: Startup.Login?, homeActivityClassProvider: Provider<out Class<out Any>?>, launchHomeBehaviourProvider: Provider<Unit>, callback: AsyncCompleteListener<Boolean>) {
        d(this, "Init")
        i(this, "Login not compiled for this app")
        // Completes with false after logging, without using the config or either provider.
        callback.onAsyncComplete(false)
    }


    /**
     * Each activity getter here returns Any::class.java, which is not an Activity class.
     */
    override fun getAccountCreateActivityClass(): Class<*> {
        return Any::class.java
    }

    override fun getAlmostDoneActivityClass(): Class<*> {
        return Any::class.java
    }

    override fun getEmailVerificationActivityClass(): Class<*> {
        return Any::class.java
    }

    override fun getForgotPasswordActivityClass(): Class<*> {
        return Any::class.java
    }

    override fun getLoginSignupActivityClass(): Class<*> {
        return Any::class.java
    }

    override fun getPasswordActivityClass(): Class<*> {
        return Any::class.java
    }


    /**
     * Both login checks return true unconditionally, matching the behaviour where every user
     * counts as logged in.
     */
    override fun isLoggedIn(): Boolean {
        return true
    }

    override fun isLoggedInAndVerified(): Boolean {
        return true
    }

    override fun startLoginProcess(finishByLaunchingHome: Boolean) {
    }

    override fun getLoginConfig(): Startup.Login? {
        return null
    }

    /**
     * Returns a new validator on each call and is never null here, despite the nullable return
     * type.
     */
    override fun getPasswordValidator(): PasswordValidator? {
        return NoPasswordValidator()
    }

    override fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>) {
    }

    override fun logout() {
    }

    override fun onTermsAgreed() {
    }
}
