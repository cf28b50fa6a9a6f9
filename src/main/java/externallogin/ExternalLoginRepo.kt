package externallogin

import android.content.Intent
import androidx.databinding.Observable
import app.auth.google.GoogleAuthConfig
import app.auth.google.GoogleAuthProvider
import app.auth.navigation.AuthNavigator
import app.auth.presenter.AsyncCompleteListener
import app.auth3.AuthConfig
import app.auth3.AuthManager
import app.auth5.AuthService
import app.auth5.PasswordValidator
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.AuthProviderConfig
import com.renvolia.templateapp.authentication.provider.prisa.welsazo.AuthProviderProsar
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.almostdone.AlmostDoneActivity
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup.LoginSignupActivity
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.proserprivacycontrolcenter.WelsazoPrivacyControlCenterActivity
import com.renvolia.templateapp.authentication.ui.view.activity.accountcreate.AccountCreateActivity
import com.renvolia.templateapp.authentication.ui.view.activity.forgotpassword.ForgotPasswordActivity
import com.renvolia.templateapp.authentication.ui.view.activity.password.PasswordActivity
import com.renvolia.templateapp.authentication.ui.view.activity.velmenex.VelmeNexActivity
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import functions.Provider
import lp.PasswordValidatorImpl
import lp.UserDatabaseManagerFactory
import app.database2.DatabaseConfig
import app.database2.DatabaseManager
import app.lifecycle2.ActivityLifecycleTracker
import app.privacy5.PrivacyPrefsManager
import lp.createWelsazoAuthConfig

/**
 * Login repository of the Welsazo (external) identity service: configures AuthProviderProsar from
 * the startup login settings and puts it behind AuthManager.
 */
object ExternalLoginRepo : AuthService() {

    private var loginConfig: Startup.Login? = null

    override fun init(
        loginConfig: Startup.Login?,
        homeActivityClassProvider: Provider<out Class<out Any>?>,
        launchHomeBehaviourProvider: Provider<Unit>,
        callback: AsyncCompleteListener<Boolean>
    ) {
        this.loginConfig = loginConfig
        val appConfig = AuthProviderConfig.AppConfig.createWelsazoAuthConfig(loginConfig?.welsazoLoginConfig)
        val context = AuthProviderProsar.getContext()
        if (appConfig == null || context == null) {
            callback.onAsyncComplete(false)
            return
        }
        AuthManager.init(context)
        AuthNavigator.init(this)
        // The screens talk to the UI-side AuthManager, which hands every call to this one.
        app.resources6.AuthManager.init(context)
        // the sign-up profile page offers the genders of the app's language, read when the page asks:
        // the languages feed may answer after this start-up step
        app.resources6.AuthManager.config = object : app.resources6.AuthConfig(authentication = AuthManager) {
            override var genderNames: List<String>
                get() = LanguagesFeedRepo.strings.run { listOfNotNull(login_male, login_female, login_other) }
                set(_) {}
            override var genderHint: String
                get() = LanguagesFeedRepo.strings.login_gender_hint.orEmpty()
                set(_) {}
        }
        AuthManager.config = AuthConfig(
            authenticationProvider = AuthProviderProsar,
            homeActivityClass = { homeActivityClassProvider() ?: LoginSignupActivity::class.java },
            launchHomeBehaviour = { launchHomeBehaviourProvider() },
            emailVerificationActivityClass = VelmeNexActivity::class.java,
            loginSignUpActivityClass = LoginSignupActivity::class.java,
        )
        DatabaseManager.config = DatabaseConfig(UserDatabaseManagerFactory)
        // Google sign-in runs in the screen the user is on and hands its result to the Welsazo provider
        GoogleAuthProvider.init(context)
        GoogleAuthProvider.config = GoogleAuthConfig(ActivityLifecycleTracker)
        AuthProviderProsar.setConfig(
            AuthProviderConfig(null, idpProviderGoogle = GoogleAuthProvider, dbProvider = DatabaseManager, appConfig = appConfig,
                privacyCenter = PrivacyPrefsManager)
        ) {
            // The login screens report a finished login to AuthManager; its login state is passed on here
            AuthManager.getLoginObservable().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) = loggedIn.postValue(isLoggedIn())
            })
            loggedIn.postValue(isLoggedIn())
            callback.onAsyncComplete(loginConfig?.loginApp == Startup.LoginType.REQUIRED)
        }
    }

    override fun isLoggedIn() = AuthManager.isLoggedInAndVerified() || AuthManager.isLoggedInButNotVerified()

    override fun isLoggedInAndVerified() = AuthManager.isLoggedInAndVerified()

    override fun getUserID(): String? = if (isLoggedIn()) AuthManager.getUser().uid else null

    override fun getLoginConfig() = loginConfig

    override fun getLoginSignupActivityClass(): Class<*> = LoginSignupActivity::class.java

    override fun getAlmostDoneActivityClass(): Class<*> = AlmostDoneActivity::class.java

    override fun getPasswordActivityClass(): Class<*> = PasswordActivity::class.java

    override fun getForgotPasswordActivityClass(): Class<*> = ForgotPasswordActivity::class.java

    override fun getAccountCreateActivityClass(): Class<*> = AccountCreateActivity::class.java

    override fun getEmailVerificationActivityClass(): Class<*> = VelmeNexActivity::class.java

    override fun getPasswordValidator(): PasswordValidator = PasswordValidatorImpl()

    override fun startLoginProcess(finishByLaunchingHome: Boolean) {
        AuthManager.startLoginProcess(finishByLaunchingHome)
    }

    override fun onTermsAgreed() {
        loggedIn.postValue(isLoggedIn())
    }

    override fun deleteUser(callback: AsyncCompleteListener<AIMAuthDeleteUserResponse>) {
        AuthManager.deleteUser({ response ->
            loggedIn.postValue(isLoggedIn())
            response?.let { callback.onAsyncComplete(it) }
        }, null)
    }

    override fun launchPrivacyCenter() {
        AuthProviderProsar.getContext()?.let {
            it.startActivity(Intent(it, WelsazoPrivacyControlCenterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun logout() {
        AuthManager.logout()
        loggedIn.postValue(false)
    }

    override fun clearDown() {
        AuthManager.loginProcessComplete()
    }
}
