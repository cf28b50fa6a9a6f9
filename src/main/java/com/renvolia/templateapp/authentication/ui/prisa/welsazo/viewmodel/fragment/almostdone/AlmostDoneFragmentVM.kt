/*
 * ViewModel for the last sign-up step: it decides which optional fields to show, validates the
 * input, submits the sign-up and routes the result to its view. `init` needs `strings` to be set
 * and a view to be attached, because it reads `strings` and then calls `bindData`. `init` also
 * hands the child sign-up presenter a validation lambda that reads the visibility flags set later
 * in `init`. `onFinish` runs that validation, stores the user, then calls
 * `AuthManager.signUpUser`. The presenter reports back through the `SignUpView` overrides, which
 * forward to the view, and `onCleared` removes the terms observer that `init` registered.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.fragment.almostdone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.resources6.AuthManager
import base.BaseViewModel
import base.BaseViewModel.BaseView
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.logging3.debug as logD
import app.auth.navigation.AuthNavigator as AlmostDoneNavigator
import app.privacy5.PrivacyPrefsManager as WelsazoPrivacyPrefs
import app.signup2.SignUpPresenter as AlmostDoneVM
import app.color.PrimaryColor as ThemeColor
import app.auth2.AuthenticationService as AuthUI

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Locale

class AlmostDoneFragmentVM : BaseViewModel<AlmostDoneFragmentVM.AlmostDoneView>(), AlmostDoneVM.SignUpView {

    interface AlmostDoneView : BaseView {
        override fun bindData(vm: ViewModel)
        fun inProgress(value: Boolean)
        fun showEmailVerificationPage()
        fun showHome()
        fun finish()
        fun finishTask()
        fun showPrivacyPrefCenter()
    }

    var hasPrivacyPrefCenter : Boolean = false
    var ageVisible = false
    var marketingVisible = false
    var marketingText : String? = null
    var ageFormat : Startup.LoginAgeFormat? = null
    var genderVisible = false
    lateinit var primaryColor : ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style : Styles.Style

    /**
     * The child presenter is created lazily with this ViewModel passed as its parent; it holds the
     * form LiveData (dob, gender, terms, errors, progress) that this class reads and writes.
     */
    val almostDoneVM: AlmostDoneVM by ChildAIMViewModelLazy(this, AlmostDoneVM::class)

    var termsOfServicePlaceholders : List<String> = ArrayList()

    var privacyPolicyPlaceholders : List<String> = ArrayList()

    var privacyPrefPlaceholders : List<String> = ArrayList()

    var termsOfServiceLink : List<String> = ArrayList()

    var privacyPolicyLink : List<String> = ArrayList()

    var privacyPrefLink : List<String> = ArrayList()

    /**
     * SimpleDateFormat parses leniently by default, so an impossible date such as 31/02 rolls over
     * to a later date instead of failing. A two-digit year is placed in the window from 80 years
     * before to 20 years after now.
     */
    var dateFormat = SimpleDateFormat("dd/MM/yy", Locale.UK)
    var termsObserver: Observer<Boolean> = TermsObserver()
    val isPrivacyPreferencesEdited: MutableLiveData<Boolean> = WelsazoPrivacyPrefs.hasEdited()

    fun init(authUI : AuthUI) {
        // The presenter is given this ViewModel as its view before `init`, so its callbacks reach
        // the forwarding overrides below.
        almostDoneVM.view = this

        almostDoneVM.init(
            authUI.getGenderNames(),
            authUI.getGenderHint(),
            authUI.getUser()
        ) {
            // every check runs so that each field shows its own error
            val dobValid = !ageVisible || validateDob(almostDoneVM.dob.value)
            // Gender is checked only when it is shown; a terms value that is not yet set counts as
            // not agreed.
            val genderValid = !genderVisible || almostDoneVM.validateGender(almostDoneVM.selectedGender.value)
            val termsValid = almostDoneVM.validateTerms(almostDoneVM.agreeToTermsOfService.value ?: false)
            dobValid && genderValid && termsValid
        }

        // `observeForever` has no lifecycle owner, so the observer stays attached until
        // `onCleared` removes it.
        almostDoneVM.agreeToTermsOfService.observeForever(termsObserver)

        // If there is no login config, every flag keeps its default of false, so age, marketing,
        // gender and the privacy preference center stay hidden.
        TemplateAppCore.getLoginConfig()?.let {
            ageVisible = it.loginRegisterAge != Startup.LoginType.NONE
            ageFormat = it.loginRegisterAgeFormat
            marketingVisible = it.loginRegisterMarketing != Startup.LoginType.NONE
            marketingText = it.loginRegisterMarketingText
            genderVisible = it.loginRegisterGender != Startup.LoginType.NONE
            hasPrivacyPrefCenter = it.customPrivacyPreferences != null
        }

        // Each link and placeholder list has one element; a missing URL or string becomes an empty
        // string.
        termsOfServiceLink = arrayListOf(TemplateAppCore.termsUrl ?: "")

        privacyPolicyLink = arrayListOf(TemplateAppCore.privacyUrl ?: "")

        privacyPrefLink = arrayListOf(TemplateAppCore.privacyUrl ?: "")

        termsOfServicePlaceholders = arrayListOf(strings.settings_menu_option_terms ?: "")

        privacyPolicyPlaceholders = arrayListOf(strings.settings_menu_option_privacy ?: "")

        privacyPrefPlaceholders = arrayListOf(strings.privacy_preferences ?: "")

        // Binding comes last so the view sees the flags and lists already filled in.
        view?.bindData(this)
    }

    /**
     * Accepts either a date in the dd/MM/yy pattern or a plain whole number from 0 to 120 taken as
     * an age. For example, "25" fails as a date but passes as an age, while "130" and "abc" are
     * rejected.
     */
    private fun canParseDate(dob: String): Boolean {
        try {
            dateFormat.parse(dob)
            return true
        } catch (e: ParseException) {
            try {
                return (dob.toInt() in 0..120)
            } catch (_ : Exception) {
            }
        }
        return false
    }
    /**
     * Gives the full years between the birth date, read in the system time zone, and today. A null
     * parse result falls back to today, which gives 0. Input that is not a date is read as the age
     * itself, and anything else gives 0.
     */
    private fun calculateAge(dob: String): Int {
        return try {
            val date = dateFormat.parse(dob)
            val dateOfBirth = date?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate() ?: LocalDate.now()
            val today = LocalDate.now()
            val diff =
                Period.between(dateOfBirth, today)
            diff.years
        } catch (e: ParseException) {
            try {
                dob.toInt()
            } catch (_: Exception) {
                0
            }
        }
    }
    private fun isOldEnough(minAge: Int, dob: String): Boolean {
        val age = calculateAge(dob)
        return age >= minAge
    }

    /**
     * Sets or clears the presenter's dob error as a side effect. With the minimum age of 14, "13"
     * is read as age 13 and gets the too-young error, while "14" passes.
     */
    private fun validateDob(dob: String?): Boolean {
        val dobNotEmpty = !dob.isNullOrEmpty()

        if (!dobNotEmpty || !canParseDate(dob!!)) {
            // Invalid Dob
            almostDoneVM.dobError.value = strings.login_dob_validation_error
            return false
        } else if (!isOldEnough(14, dob)) {
            almostDoneVM.dobError.value = strings.login_age_too_young_error
            return false
        } else {
            almostDoneVM.dobError.value = null
        }
        return true
    }

    fun onFinish() {
        logD(this, "validate input")

        // `validateInput` runs the lambda passed in `init`, so every visible field sets its own
        // error before this check fails.
        if (almostDoneVM.validateInput()) {

            // show progress
            almostDoneVM.showProgress.value = true

            // store user
            almostDoneVM.populateUser()
            // If `populateUser` leaves no user, nothing is submitted after progress is shown.
            almostDoneVM.user?.let { user ->
                // Accept all privacy preferences if the user has not edited them
                if (WelsazoPrivacyPrefs.hasEdited().value == false) {
                    WelsazoPrivacyPrefs.acceptAll()
                }
                AuthManager.signUpUser(user) { response: AIMAuthLoginSignUpResponse ->
                    // clear progress
                    almostDoneVM.showProgress.value = false

                    // Success needs both no error and a returned user. The branch below reads the
                    // provider from the presenter's user, and any provider other than email goes
                    // straight to the home page.
                    if (response.e == null && response.user != null) {
                        // sign up complete
                        WelsazoPrivacyPrefs.cleanUp()
                        when (almostDoneVM.user?.provider ?: null) {
                            IdpProviders.EMAIL.providerName -> {
                                logD(user, "user provider is email, handle email user create response")
                                almostDoneVM.handleSignUpAndCreateEmailUserResponse(response)
                            }
                            else -> {
                                logD(user, "set sign up complete and show homepage")
                                almostDoneVM.user?.let { almostDoneVM.setSignUpCompleteAndShowHomePage(it) }
                            }
                        }
                    } else {
                        // When there is no exception message, an empty string is shown.
                        AuthManager.toast(response.e?.localizedMessage ?: "")
                    }
                }
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the ViewModel; only a
     * true value triggers navigation.
     */
    class TermsObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value == true) {
                AlmostDoneNavigator.onTermsAgreed()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        almostDoneVM.agreeToTermsOfService.removeObserver(termsObserver)
    }

    /**
     * Called by the presenter; if no view is attached, the call is dropped.
     */
    override fun inProgress(value: Boolean) {
        view?.inProgress(value)
    }

    override fun showEmailVerificationPage() {
        view?.showEmailVerificationPage()
    }

    override fun showHome() {
        view?.showHome()
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    /**
     * Not part of `SignUpView`; the view layer calls it directly to open the privacy preference
     * center.
     */
    fun showPrivacyPrefCenter() {
        view?.showPrivacyPrefCenter()
    }
}
