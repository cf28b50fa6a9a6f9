/*
 * Drives the final sign-up screen, where optional age, gender and marketing fields are shown
 * according to the login config and the entries are checked before the account is created. Form
 * state lives in a parent SignUpPresenter shared through ParentViewModelLazy. This class validates
 * the date of birth itself and hands the combined check to that presenter as a lambda. On finish
 * it populates the user, may accept all privacy preferences, calls AuthManager.signUpUser and
 * routes the response. primaryColor, strings and style must be set before init, and init must run
 * before the form is used.
 */
package almostdone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.auth.navigation.AuthNavigator
import app.auth2.AuthenticationService
import app.color.PrimaryColor
import app.logging3.debug
import app.mvvm.ViewBoundViewModel
import app.privacy5.PrivacyPrefsManager
import app.resources6.AuthManager
import app.signup2.SignUpPresenter
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Locale

/**
 * Acts as the presenter's SignUpView and forwards each callback to the bound view; while no view
 * is bound, the calls are dropped.
 */
class AlmostDoneViewModel : ViewBoundViewModel<AlmostDoneViewModel.AlmostDoneView>(),
    SignUpPresenter.SignUpView {

    interface AlmostDoneView : ViewBoundViewModel.ViewBinderI<AlmostDoneViewModel> {
        fun showHome()
        fun showPrivacyPrefCenter()
        fun showEmailVerificationPage()
        fun finish()
        fun finishTask()
        fun inProgress(value: Boolean)
    }

    /**
     * These lateinit fields are not set here; strings is read in init and validateDob, so reading
     * it unset throws UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * These flags stay false when TemplateAppCore.loginConfig is null, and then age and gender are
     * skipped in isFormValid.
     */
    var ageVisible: Boolean = false
    var ageFormat: Startup.LoginAgeFormat? = null
    var marketingVisible: Boolean = false
    var marketingText: String? = null
    var genderVisible: Boolean = false

    var hasPrivacyPrefCenter: Boolean = false

    val almostDoneVM : SignUpPresenter by ParentViewModelLazy(this, SignUpPresenter::class)

    /**
     * After init, each placeholder and link list holds exactly one entry, paired by index.
     */
    var termsOfServicePlaceholders: List<String> = ArrayList()
    var privacyPolicyPlaceholders: List<String> = ArrayList()
    var privacyPrefPlaceholders: List<String> = ArrayList()

    var termsOfServiceLink: List<String> = ArrayList()
    var privacyPolicyLink: List<String> = ArrayList()
    var privacyPrefLink: List<String> = ArrayList()

    /**
     * Non-lenient parsing rejects out-of-range dates such as 31/02/20 instead of rolling them
     * over. The two-digit year pattern resolves the century relative to when the formatter was
     * created.
     */
    var dateFormat = SimpleDateFormat("dd/MM/yy", Locale.UK).apply { isLenient = false }
    /**
     * Accepts either a full date that consumes the whole string or a plain age from 0 to 120. For
     * example, 01/02/03x fails the date check because pos.index stops at 8, and then fails toInt.
     * The string 25 is accepted as an age, and 130 is rejected.
     */
    private fun canParseDate(dob: String): Boolean {
        return try {
            val pos = ParsePosition(0)
            if (dateFormat.parse(dob, pos) == null || pos.index != dob.length) {
                // The date failure is raised as an exception so that it falls into the plain-age
                // fallback below.
                throw ParseException(dob, pos.errorIndex)
            }
            true
        } catch (e: ParseException) {
            try {
                val nrOfYear = dob.toInt()
                nrOfYear in 0..120
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Returns the number of whole years from the parsed date to today. If date parsing throws, the
     * string is read as an age instead, so 16 gives 16 and text gives 0. A null parse result falls
     * back to today and gives 0 years.
     */
    private fun computeAge(dob: String): Int {
        return try {
            val date = dateFormat.parse(dob)
            val zoneId = ZoneId.systemDefault()
            val ld = date?.toInstant()?.atZone(zoneId)?.toLocalDate() ?: LocalDate.now()
            val diffPeriod = Period.between(ld, LocalDate.now())
            diffPeriod.years
        } catch (e: ParseException) {
            try {
                dob.toInt()
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * The non-short-circuit and runs every visible validator, so each one sets its own error
     * message even after an earlier one fails.
     */
    private fun isFormValid() =
        (!ageVisible || validateDob(almostDoneVM.dob.value)) and
                (!genderVisible || almostDoneVM.validateGender(almostDoneVM.selectedGender.value)) and
                almostDoneVM.validateTerms(almostDoneVM.agreeToTermsOfService.value ?: false)

    /**
     * Registered with observeForever, which ignores lifecycles, so onCleared must remove it.
     */
    var termsObserver: Observer<Boolean> = TermsObserver()

    val isPrivacyPreferencesEdited: MutableLiveData<Boolean> = PrivacyPrefsManager.hasEdited()

    /**
     * The presenter's view is set before its init so that callbacks reach this object. bindData
     * runs last, so the view sees the config flags, links and placeholders already filled.
     */
    fun init(authUI: AuthenticationService) {
        almostDoneVM.view = this
        almostDoneVM.init(
            genderNames = authUI.getGenderNames(),
            genderHint = authUI.getGenderHint(),
            user = authUI.getUser()
        ) { isFormValid() }

        almostDoneVM.agreeToTermsOfService.observeForever(termsObserver)

        TemplateAppCore.loginConfig?.also {
            ageVisible = it.loginRegisterAge != Startup.LoginType.NONE
            ageFormat = it.loginRegisterAgeFormat
            marketingVisible = it.loginRegisterMarketing != Startup.LoginType.NONE
            marketingText = it.loginRegisterMarketingText
            genderVisible = it.loginRegisterGender != Startup.LoginType.NONE

            hasPrivacyPrefCenter = it.customPrivacyPreferences != null
        }

        // A missing URL becomes an empty string, which keeps each list at one entry.
        termsOfServiceLink = mutableListOf(TemplateAppCore.termsUrl ?: "")
        privacyPolicyLink = mutableListOf(TemplateAppCore.privacyUrl ?: "")
        privacyPrefLink = mutableListOf(TemplateAppCore.privacyUrl ?: "")

        termsOfServicePlaceholders = mutableListOf(strings.settings_menu_option_terms ?: "")
        privacyPolicyPlaceholders = mutableListOf(strings.settings_menu_option_privacy ?: "")
        privacyPrefPlaceholders = mutableListOf(strings.privacy_preferences ?: "")

        view?.bindData(this)
    }

    /**
     * Sets or clears dobError as a side effect, with a minimum age of 14. For example, 10 parses
     * as an age, but 10 < 14 gives the too-young error. An empty string or 200 gives the
     * validation error.
     */
    private fun validateDob(dob: String?): Boolean {
        return if (dob.isNullOrEmpty() || !canParseDate(dob)) {
            // Empty dob or date cannot be parse is invalid
            almostDoneVM.dobError.value = strings.login_dob_validation_error
            false
        } else {
            if (isOldEnough(14, dob)) {
                // Valid dob that is at least the minimum age
                almostDoneVM.dobError.value = null
                true
            } else {
                // User is younger than the minimum age
                almostDoneVM.dobError.value = strings.login_age_too_young_error
                false
            }
        }
    }

    private fun isOldEnough(minAge: Int, dob: String): Boolean {
        return computeAge(dob) >= minAge
    }

    /**
     * Sign-up starts only after the presenter's validateInput passes. Preferences are accepted in
     * full only when hasEdited holds exactly false, not null.
     */
    fun onFinish() {
        debug(this, "validate input")
        if (almostDoneVM.validateInput()) {
            almostDoneVM.showProgress.value = true
            almostDoneVM.populateUser()
            almostDoneVM.user?.also { user ->
                if (PrivacyPrefsManager.hasEdited().value == false) {
                    // If no privacy change was made, accept all
                    PrivacyPrefsManager.acceptAll()
                }
                AuthManager.signUpUser(user) { r -> handleSignUpResponse(user, r) }
            }
        }
    }

    /**
     * Progress is hidden first on every outcome. Success needs both no error and a returned user.
     * Email-provider accounts take the presenter's email-verification path. Failures show the
     * error's message, or an empty toast if there is none.
     */
    private fun handleSignUpResponse(requestUser: User, response: AIMAuthLoginSignUpResponse) {
        almostDoneVM.showProgress.value = false
        if (response.e == null && response.user != null) {
            PrivacyPrefsManager.cleanUp()
            if (almostDoneVM.user?.provider == IdpProviders.EMAIL.providerName) {
                debug(requestUser, "user provider is email, handle email user create response")
                almostDoneVM.handleSignUpAndCreateEmailUserResponse(response)
            } else {
                debug(requestUser, "set sign up complete and show homepage")
                almostDoneVM.user?.also {
                    almostDoneVM.setSignUpCompleteAndShowHomePage(it)
                }
            }
        } else {
            AuthManager.toast(response.e?.localizedMessage ?: "")
        }
    }

    /**
     * Reacts only to true, notifying AuthNavigator when the terms box is ticked; unticking does
     * nothing.
     */
    class TermsObserver : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            if (t == true) {
                AuthNavigator.onTermsAgreed()
            }
        }
    }

    /**
     * Removes the forever observer registered in init.
     */
    override fun onCleared() {
        super.onCleared()
        almostDoneVM.agreeToTermsOfService.removeObserver(termsObserver)
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun inProgress(value: Boolean) {
        view?.inProgress(value)
    }

    override fun showHome() {
        view?.showHome()
    }

    override fun showEmailVerificationPage() {
        view?.showEmailVerificationPage()
    }

    /**
     * Not an override; the bound view or its bindings call this directly.
     */
    fun showPrivacyPrefCenter() {
        view?.showPrivacyPrefCenter()
    }

}
