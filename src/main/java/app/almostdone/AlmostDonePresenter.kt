/*
 * Drives the last sign-up step. It attaches itself as the view of a SignUpPresenter obtained
 * through ParentViewModelLazy, reads the login configuration to decide which optional fields
 * appear, and checks the form before submission. `init` must run first. It wires the view, hands
 * over a validity callback, starts observing the terms flag, fills the visibility flags and link
 * lists, and only then calls `bindData`. Navigation and progress callbacks from SignUpPresenter
 * pass through to the bound view when one is attached. The terms observer is registered without a
 * lifecycle, so `onCleared` must remove it.
 */
package app.almostdone

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.auth2.AuthenticationService
import app.color.PrimaryColor
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import app.mvvm.ViewBoundViewModel
import app.auth.navigation.AuthNavigator
import app.signup2.SignUpPresenter

class AlmostDonePresenter : ViewBoundViewModel<AlmostDonePresenter.AlmostDoneView>(), SignUpPresenter.SignUpView {
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings

    val almostDoneVM: SignUpPresenter by ParentViewModelLazy(this, SignUpPresenter::class)

    var ageVisible = false
    var genderVisible = false
    var marketingVisible = false
    var marketingText: String? = null
    var ageFormat: Startup.LoginAgeFormat? = null
    var termsOfServicePlaceholders: List<String> = ArrayList()
    var privacyPolicyPlaceholders: List<String> = ArrayList()
    var termsOfServiceLink: List<String> = ArrayList()
    var privacyPolicyLink: List<String> = ArrayList()
    /**
     * Strict day/month/two-digit-year pattern, so an input such as "31/02/99" fails to parse
     * instead of rolling over into March.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yy", Locale.UK).apply { isLenient = false }

    companion object {
        /**
         * Age and gender are checked only when their fields are visible, so a hidden field counts
         * as valid, while the terms check always runs with a null agreement read as false.
         * Validating the age also sets or clears `dobError` as a side effect.
         */
        private fun isFormValid(presenter: AlmostDonePresenter): Boolean {
            val isAgeValid: Boolean = if (presenter.ageVisible) {
                presenter.validateDob(presenter.almostDoneVM.dob.value)
            } else {
                true
            }
            val isGenderValid: Boolean = if (presenter.genderVisible) {
                presenter.almostDoneVM.validateGender(presenter.almostDoneVM.selectedGender.value)
            } else {
                true
            }

            val isTermsValid: Boolean = presenter.almostDoneVM.validateTerms(presenter.almostDoneVM.agreeToTermsOfService.value ?: false)
            return isAgeValid && isGenderValid && isTermsValid
        }
    }

    // Accepts either a dd/MM/yy date or a plain age from 0 to 120
    private fun canParseDate(dob: String): Boolean {
        // A failed date parse falls back to reading the input as an age. For example, "25" is not
        // a full date but is the age 25, which passes. "130" fails the range check, and "abc"
        // fails to parse, which is swallowed and gives false.
        return try {
            // Parsing is strict and must consume the whole input, so out-of-range days or months
            // and trailing characters are rejected.
            val pos = ParsePosition(0)
            if (dateFormat.parse(dob, pos) == null || pos.index != dob.length) {
                throw ParseException(dob, pos.errorIndex)
            }
            true
        } catch (pe: ParseException) {
            try {
                val age = Integer.parseInt(dob)
                return age in 0..120
            } catch (e: Exception) {
            }
            false
        }
    }

    /**
     * Null, empty and unparseable input all set the shared `dobError` message and return false,
     * while valid input clears the message so the form stops showing it.
     */
    private fun validateDob(dob: String?): Boolean {
        when {
            dob == null || dob.isEmpty() -> {
                // falls through to the error below
            }
            canParseDate(dob) -> {
                almostDoneVM.dobError.value = null
                return true
            }
            else -> {
                almostDoneVM.dobError.value = strings.login_dob_validation_error
                return false
            }
        }
        almostDoneVM.dobError.value = strings.login_dob_validation_error
        return false
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun inProgress(show: Boolean) {
        view?.inProgress(show)
    }

    fun init(ui: AuthenticationService) {
        with(almostDoneVM) {
            // Inside `with(almostDoneVM)` this assigns the SignUpPresenter's view, routing its
            // SignUpView callbacks to this presenter.
            view = this@AlmostDonePresenter
            // The trailing lambda re-runs `isFormValid` against this presenter each time it is
            // invoked, so it reads whatever the visibility flags hold at that moment.
            init(
                ui.getGenderNames(),
                ui.getGenderHint(),
                ui.getUser()
            ) { isFormValid(this@AlmostDonePresenter) }

            // `observeForever` is not tied to any lifecycle, so the matching `removeObserver` in
            // `onCleared` is what stops further callbacks.
            agreeToTermsOfService
                .observeForever(termsObserver)
        }

            with(TemplateAppCore) {
                // When `loginConfig` is null, the flags keep their defaults of hidden and no
                // format. Otherwise each field is shown unless its login type is NONE.
                loginConfig?.apply {
                    ageVisible =
                        loginRegisterAge != Startup.LoginType.NONE
                    ageFormat = loginRegisterAgeFormat
                    marketingVisible =
                        loginRegisterMarketing != Startup.LoginType.NONE
                    marketingText = loginRegisterMarketingText
                    genderVisible =
                        loginRegisterGender != Startup.LoginType.NONE
                }

                // A missing URL becomes an empty string, so each list always holds exactly one
                // entry, matching the one placeholder built below.
                termsOfServiceLink = mutableListOf(termsUrl ?: "")
                privacyPolicyLink = mutableListOf(privacyUrl ?: "")

                termsOfServicePlaceholders =
                    mutableListOf(strings.settings_menu_option_terms ?: "")
                privacyPolicyPlaceholders =
                    mutableListOf(strings.settings_menu_option_privacy ?: "")

                // Runs after every field above is set, so the view binds the final configuration.
                view?.bindData(this@AlmostDonePresenter)
            }
    }

    var termsObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            // Only a true value triggers navigation, so unticking the agreement does nothing here.
            if (t == true) {
                AuthNavigator.onTermsAgreed()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        almostDoneVM.agreeToTermsOfService
            .removeObserver(termsObserver)
    }

    override fun showEmailVerificationPage() {
        view?.showEmailVerificationPage()
    }

    override fun showHome() {
        view?.showHome()
    }

    open interface AlmostDoneView : ViewBoundViewModel.ViewBinderI<AlmostDonePresenter> {
        override fun bindData(viewModel: AlmostDonePresenter)
        fun finish()
        fun showHome()
        fun finishTask()
        fun inProgress(show: Boolean)
        fun showEmailVerificationPage()
    }
}
