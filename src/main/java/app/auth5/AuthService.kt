/*
 * Defines the contract an authentication backend implements: it reports whether a user is logged
 * in and verified, names the activity classes for each login screen, and drives login, terms
 * agreement, account deletion, logout and teardown. Results of init and deleteUser arrive through
 * AsyncCompleteListener callbacks, not return values.
 */
package app.auth5

import androidx.lifecycle.MutableLiveData
import app.auth.presenter.AsyncCompleteListener
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.templateapp.core.startup.Startup
import functions.Provider

abstract class AuthService : UserIdentity {

    /**
     * Observable login flag shared by all subclasses; it holds null until a subclass sets a value.
     */
    val loggedIn: MutableLiveData<Boolean> = MutableLiveData()

    abstract fun isLoggedIn(): Boolean

    abstract fun isLoggedInAndVerified(): Boolean

    abstract fun init(
        loginConfig: Startup.Login?,
        homeActivityClassProvider: Provider<out Class<out Any>?>,
        launchHomeBehaviourProvider: Provider<Unit>,
        callback: AsyncCompleteListener<Boolean>,
    )

    abstract override fun getUserID(): String?

    abstract fun getLoginConfig(): Startup.Login?

    abstract fun getLoginSignupActivityClass(): Class<*>?

    abstract fun getAlmostDoneActivityClass(): Class<*>?

    abstract fun getPasswordActivityClass(): Class<*>?

    abstract fun getForgotPasswordActivityClass(): Class<*>?

    abstract fun getAccountCreateActivityClass(): Class<*>?

    abstract fun getEmailVerificationActivityClass(): Class<*>?

    abstract fun getPasswordValidator(): PasswordValidator?

    abstract fun startLoginProcess(finishByLaunchingHome: Boolean)

    abstract fun onTermsAgreed()

    abstract fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>)

    abstract fun launchPrivacyCenter()

    abstract fun logout()

    abstract fun clearDown()
}
