/*
 * Decides which activity classes and password validator the auth flow uses. It asks the
 * AuthService given to init and falls back to built-in defaults when no service is set or the
 * service returns null. The getters query again on every read, so a later init changes what they
 * return. Before init, onTermsAgreed and showPrivacyPrefCenter do nothing.
 */
package app.auth.navigation

import app.auth5.AuthService
import app.auth5.PasswordValidator
import com.renvolia.templateapp.authentication.ui.view.activity.accountcreate.AccountCreateActivity
import com.renvolia.templateapp.authentication.ui.view.activity.almostdone.AlmostDoneActivity
import com.renvolia.templateapp.authentication.ui.view.activity.velmenex.VelmeNexActivity
import com.renvolia.templateapp.authentication.ui.view.activity.forgotpassword.ForgotPasswordActivity
import com.renvolia.templateapp.authentication.ui.view.activity.loginsignup.LoginSignupActivity
import com.renvolia.templateapp.authentication.ui.view.activity.password.PasswordActivity

object AuthNavigator {

    // Repository For Login
    private var loginRepo: AuthService? = null

    /**
     * Calling this again replaces the earlier service, so the last call wins.
     */
    fun init(loginRepo: AuthService) {
        this.loginRepo = loginRepo
    }

    val accountCreateActivityClass: Class<*> get() {
        // A null service or a null answer both give the built-in AccountCreateActivity. The
        // getters below follow the same pattern.
        return loginRepo?.getAccountCreateActivityClass() ?: AccountCreateActivity::class.java
    }

    val almostDoneActivityClass: Class<*> get() {
        return loginRepo?.getAlmostDoneActivityClass() ?: AlmostDoneActivity::class.java
    }

    val emailVerificationActivityClass: Class<*> get() {
        return loginRepo?.getEmailVerificationActivityClass() ?: VelmeNexActivity::class.java
    }

    val forgotPasswordActivityClass: Class<*> get() {
        return loginRepo?.getForgotPasswordActivityClass() ?: ForgotPasswordActivity::class.java
    }

    val loginSignupActivityClass: Class<*> get() {
        return loginRepo?.getLoginSignupActivityClass() ?: LoginSignupActivity::class.java
    }

    val passwordActivityClass: Class<*> get() {
        return loginRepo?.getPasswordActivityClass() ?: PasswordActivity::class.java
    }

    val passwordValidator: PasswordValidator get() {
        return loginRepo?.getPasswordValidator() ?: DefaultPasswordValidator()
    }

    fun onTermsAgreed() {
        loginRepo?.onTermsAgreed()
    }

    fun showPrivacyPrefCenter() {
        loginRepo?.launchPrivacyCenter()
    }

    /**
     * Fallback validator: it reports every password, including null, as invalid and supplies an
     * empty message.
     */
    class DefaultPasswordValidator: PasswordValidator {
        override val passwordInvalidText: String
            get() = ""

        override fun isValid(password: String?): Boolean {
            return false
        }
    }
}
