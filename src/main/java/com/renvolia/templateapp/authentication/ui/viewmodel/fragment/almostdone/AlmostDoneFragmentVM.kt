/*
 * Drives the sign-up step that collects date of birth, gender and terms agreement. `init` makes
 * this object the view of a child sign-up presenter and hands it a form validator. It then reads
 * the login config to decide which fields show, fills the link and placeholder lists, and binds
 * itself to the attached view. Presenter callbacks are forwarded to that view. A forever observer
 * on the terms flag runs from `init` until `onCleared` removes it.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.fragment.almostdone

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.auth.navigation.AuthNavigator as AlmostDoneNavigator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.signup2.SignUpPresenter as AlmostDoneVM
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import app.auth2.AuthenticationService as AuthUI

class AlmostDoneFragmentVM : BaseViewModel<AlmostDoneFragmentVM.AlmostDoneView>(), AlmostDoneVM.SignUpView  {

    /**
     * Interface for views that [AlmostDoneFragmentVM] will interact with
     */
    interface AlmostDoneView : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun inProgress(value:Boolean)    //passing progress state to the view (fragment will handle)
        fun showEmailVerificationPage() //passing navigation calls to the view (activity will handle)
        fun showHome() //passing activity-specific calls to the view (activity will handle)
        fun finishTask() //passing activity-specific calls to the view (activity will handle)
        fun finish() //passing activity-specific calls to the view (activity will handle)
    }

    private val almostDoneVMLazy = ChildAIMViewModelLazy(this, AlmostDoneVM::class)
    val almostDoneVM get() = almostDoneVMLazy.value

    lateinit var style:Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor
    /**
     * These flags, texts and lists keep their defaults until `init` sets them, so the view should
     * read them only after `bindData`.
     */
    var ageVisible = false
    var marketingVisible = false
    var marketingText:String ?= null
    var ageFormat: Startup.LoginAgeFormat ?= null
    var genderVisible = false
    var termsOfServicePlaceholders:List<String> = ArrayList<String>()
    var privacyPolicyPlaceholders:List<String> = ArrayList<String>()
    var termsOfServiceLink:List<String> = ArrayList<String>()
    var privacyPolicyLink:List<String> = ArrayList<String>()
    /**
     * The pattern has a two-digit year, so input such as "05/11/90" is accepted as a date of
     * birth.
     */
    var dateFormat = SimpleDateFormat("dd/MM/yy", Locale.UK)

    /**
     * Progress state passed through to view
     */
    override fun inProgress(value: Boolean) { view?.inProgress(value) }

    /**
     * AlmostDone calls related code passed through to view:
     */
    override fun showEmailVerificationPage() { view?.showEmailVerificationPage()
    }
    /**
     * When no view is attached, `view` is null and these forwarded calls are dropped without
     * effect.
     */
    override fun showHome() {
        view?.showHome()
    }
    override fun finishTask() {
        view?.finishTask()
    }
    override fun finish() {
        view?.finish()
    }


    fun init(authUI: AuthUI) {
        almostDoneVM.view = this
        // The trailing lambda becomes the presenter's form validator. Each optional field is
        // checked only when its flag is true, and terms agreement is always checked, with a null
        // value treated as false.
        almostDoneVM.init(authUI.getGenderNames(), authUI.getGenderHint(), authUI.getUser()) {
            // every check runs so that all error messages are shown
            (!ageVisible || validateDob(almostDoneVM.dob.value)) and
                    (!genderVisible || almostDoneVM.validateGender(almostDoneVM.selectedGender.value)) and
                    almostDoneVM.validateTerms(almostDoneVM.agreeToTermsOfService.value ?: false)
        }
        // `observeForever` is tied to no lifecycle owner, so the observer stays registered until
        // `onCleared` removes it.
        almostDoneVM.agreeToTermsOfService.observeForever(termsObserver)
        val loginConfig = TemplateAppCore.loginConfig
        // With no login config, the age, marketing and gender fields stay hidden and `ageFormat`
        // stays null.
        if (loginConfig != null) {
            // Any login type other than NONE makes the field visible.
            ageVisible = loginConfig.loginRegisterAge != Startup.LoginType.NONE
            ageFormat = loginConfig.loginRegisterAgeFormat
            marketingVisible = loginConfig.loginRegisterMarketing != Startup.LoginType.NONE
            marketingText = loginConfig.loginRegisterMarketingText
            genderVisible = loginConfig.loginRegisterGender != Startup.LoginType.NONE
        }
        // Each list holds exactly one entry, and a null URL or label is replaced so the entry is
        // never null.
        termsOfServiceLink = ArrayList<String>().apply{add(TemplateAppCore.termsUrl ?: "")}
        privacyPolicyLink = ArrayList<String>().apply{add(TemplateAppCore.privacyUrl ?: "")}
        // This reads `strings`, so it must be assigned before `init`; otherwise the lateinit
        // access throws.
        termsOfServicePlaceholders = ArrayList<String>().apply{add(strings.settings_menu_option_terms ?: "")}
        privacyPolicyPlaceholders = ArrayList<String>().apply{add(strings.settings_menu_option_privacy ?: "")}

        // Binding happens last so the view sees the settled flags and lists.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        almostDoneVM.agreeToTermsOfService.removeObserver(termsObserver)
    }

    /**
     * Accepts either a date in [dateFormat] or an age between 0 and 120
     */
    private fun canParseDate(dob:String) : Boolean {
        // Input that does not parse as a date falls back to an age check. For example, "12/03/85"
        // parses as a date, "45" passes as an age, "130" is out of range, and "abc" throws on
        // `toInt`; the last two return false.
        try {
            dateFormat.parse(dob)
            return true
        } catch (e:ParseException) {
            try {
                val age = dob.toInt()
                if (age in 0..120) {
                    return true
                }
            } catch (e1:Exception) {
                return false
            }
        }
        return false
    }

    private fun validateDob(dob:String?):Boolean {
        // Null or empty input fails before parsing is tried. A failure sets the error text, and a
        // success clears it.
        if (dob.isNullOrEmpty() || !canParseDate(dob)) {
            almostDoneVM.dobError.value = strings.login_dob_validation_error
            return false
        }
        almostDoneVM.dobError.value = null
        return true
    }

    var termsObserver:Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // Only a change to true triggers the navigator. Unticking the terms does nothing.
            if (value == true) {
                AlmostDoneNavigator.onTermsAgreed()
            }
        }
    }
}
