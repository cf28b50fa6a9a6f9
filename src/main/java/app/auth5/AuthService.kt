package app.auth5

import androidx.lifecycle.MutableLiveData
import app.auth.presenter.AsyncCompleteListener
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.templateapp.core.startup.Startup

/**
 * Base for auth backends; screens ask it for the activity classes of each auth step.
 */
abstract class AuthService : UserIdentity {

    /**
     * Observable login state, separate from the isLoggedIn snapshot.
     */
    val loggedIn: MutableLiveData<Boolean> = MutableLiveData()

    abstract val isLoggedIn: Boolean

    abstract val isLoggedInAndVerified: Boolean

    /**
     * Providers are passed as lambdas so the home class and launch behaviour are resolved when
     * needed.
     */
    abstract fun init(
        loginConfig: Startup.Login?,
        homeActivityClassProvider: () -> Class<*>?,
        launchHomeBehaviourProvider: () -> Unit,
        callback: AsyncCompleteListener<Boolean>,
    )

    abstract override val userID: String

    abstract val loginConfig: Startup.Login?

    abstract val loginSignupActivityClass: Class<*>?

    abstract val almostDoneActivityClass: Class<*>?

    abstract val passwordActivityClass: Class<*>?

    abstract val forgotPasswordActivityClass: Class<*>?

    abstract val accountCreateActivityClass: Class<*>?

    abstract val emailVerificationActivityClass: Class<*>?

    abstract val passwordValidator: PasswordValidator

    /**
     * When finishByLaunchingHome is true the flow ends by opening home.
     */
    abstract fun startLoginProcess(finishByLaunchingHome: Boolean)

    abstract fun onTermsAgreed()

    abstract fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse?>)

    abstract fun launchPrivacyCenter()

    abstract fun logout()

    abstract fun clearDown()
}
