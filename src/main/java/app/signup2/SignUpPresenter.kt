/*
 * Runs the last sign-up step. It holds date of birth, gender, newsletter and terms choices in
 * LiveData fields that the view binds to. It checks them, copies them into the User and then takes
 * one of two paths. Email-provider users are signed up through AuthManager and shown the email
 * verification page. Other users are marked complete and sent home, or the task is finished. init
 * must run before onFinish so that the user, strings and gender list are set.
 */
package app.signup2

import androidx.lifecycle.MutableLiveData
import app.resources6.AuthManager
import com.renvolia.framework.authentication.ui.view.view.datepicker.DatePickerEditText
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse
import com.renvolia.framework.base.authentication.idp.IdpProviders
import spinner.hint.HintItem
import app.auth.presenter.AsyncCompleteListener
import app.logging3.d
import app.logging3.e
import app.logging3.w
import progress.BaseProgressPresenter
import app.user.User
import app.user.WriteCallback
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList

open class SignUpPresenter : BaseProgressPresenter<SignUpPresenter.SignUpView>(),
    DatePickerEditText.DatePickerCallback {

    interface SignUpView : BaseProgressPresenter.ProgressView<SignUpPresenter> {
        override fun finish()

        override fun finishTask()

        override fun inProgress(inProgress: Boolean)

        fun showEmailVerificationPage()

        override fun showHome()
    }

    class SignUpStrings(
        val termsAndConditionsError: String = "To create an account you must agree to the terms of service and privacy policy",
        val dobError: String = "Please enter a valid date of birth",
        val genderError: String = "Please set a gender"
    )

    /**
     * The pattern has a two-digit year, but SimpleDateFormat reads a year of three or more digits
     * literally, so "07/03/1990" from onDateSet parses as 1990.
     */
    var dateFormat = SimpleDateFormat("dd/MM/yy").apply { isLenient = false }

    var dob = MutableLiveData<String>()
    var dobError = MutableLiveData<String>()

    var genderError = MutableLiveData<String>()
    /**
     * The list is filled by init with one item per gender name, followed by the hint item, which
     * is the only one flagged true.
     */
    var genders = MutableLiveData<MutableList<HintItem>>()
    var selectedGender = MutableLiveData<HintItem>()
    var sendNewsletter = MutableLiveData<Boolean>()
    var agreeToTermsOfService = MutableLiveData<Boolean>()
    var termsError = MutableLiveData<String>()

    /**
     * validateGender compares the selected item's text with this value, so picking the hint counts
     * as no gender.
     */
    var genderHint: String? = null
    private var strings: SignUpStrings = DEFAULT_ALMOST_DONE_STRINGS
    var user: User? = null
    /**
     * When set, this replaces all built-in checks, and the dob, gender and terms error fields are
     * then left unchanged.
     */
    private var formValidator: (() -> Boolean)? = null

    fun init(
        genderNames: List<String>,
        genderHint: String,
        user: User,
        strings: SignUpStrings = DEFAULT_ALMOST_DONE_STRINGS,
        formValidator: (() -> Boolean)? = null
    ) {
        this.genderHint = genderHint
        this.user = user
        this.formValidator = formValidator
        this.strings = strings
        // A fresh list is needed first, because addGenders and addGenderHint add through
        // genders.value and would silently do nothing on null.
        genders.value = ArrayList()
        addGenders(genderNames)
        addGenderHint(genderHint)
    }

    open fun addGenders(genderNames: List<String>) {
        if (!genderNames.isEmpty()) {
            for (s in genderNames) {
                this.genders.value?.add(HintItem(s, false))
            }
        }
    }

    open fun addGenderHint(genderHint: String?) {
        genders.value?.add(HintItem(genderHint, true))
    }

    open fun getDOBValidationError(): String {
        return strings.dobError
    }

    open fun getGenderValidationError(): String {
        return strings.genderError
    }

    open fun getTermsValidationError(): String {
        return strings.termsAndConditionsError
    }

    // stored as dd/MM/yyyy, zero-padding single-digit day and month
    override fun onDateSet(year: Int, monthOfYear: Int, day: Int) {
        val yearString = "$year"

        // monthOfYear is zero-based. For example, year 1990, monthOfYear 2 and day 7 become month
        // 3 and then "07/03/1990".
        val month = monthOfYear + 1
        val monthString = "$month"

        val dayString = "$day"

        // The test uses the zero-based value, so 0 to 8 covers months 1 to 9, which get a leading
        // zero.
        val paddedMonth = if (monthOfYear >= 0 && monthOfYear < 9) {
            "0$month"
        } else {
            monthString
        }

        val paddedDay = if (day in 1..9) {
            "0$day"
        } else {
            dayString
        }

        dob.value = "$paddedDay/$paddedMonth/$yearString"
    }

    override fun onCancelDateSet() {
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun showHomePage() {
        view?.showHome()
    }

    fun onFinish() {
        d(this, "validate input")
        if (validateInput()) {
            d(this, "populate")
            populateUser()
            // Only the email provider needs a remote sign-up call; other providers go straight to
            // local completion.
            if (isEmailUser(user)) {
                d(this, "user provider is email, set up and create email user")
                signUpAndCreateEmailUser(user)
            } else {
                d(this, "set sign up complete and show homepage")
                // A null user skips completion, so nothing happens after a successful validation.
                user?.let { setSignUpCompleteAndShowHomePage(it) }
            }
        }
    }

    open fun signUpAndCreateEmailUser(user: User?) {
        if (user == null) return

        // Progress is cleared before the response is handled, so the spinner stops on success,
        // error or a null result.
        val completeListener = AsyncCompleteListener<AIMAuthLoginSignUpResponse> {
            inProgress(false)
            handleSignUpAndCreateEmailUserResponse(it)
        }

        d(this, "sign up and create email user")
        inProgress(true)
        AuthManager.signUpUser(user, completeListener)
    }

    open fun handleSignUpAndCreateEmailUserResponse(result: AIMAuthLoginSignUpResponse?) {
        // A null result ends here with no message, and the user stays on the page.
        if (result == null) return

        // On error, sign-up is not marked complete and the user stays on this page after the
        // toast.
        if (result.e != null) {
            // log
            e(this, "sign up and create email user, ${result.e?.localizedMessage ?: ""}")

            // show toast
            AuthManager.toast(result.e?.localizedMessage ?: "")
        } else {
            user?.let {
                setSignUpCompleteAndShowEmailVerificationPage(it)
            } ?: w(this, "Could not complete sign up, user is null")
        }

    }

    //  hook for intercepting
    open fun validateInput(): Boolean {
        // The custom validator's result is returned as is, and the steps below are skipped.
        formValidator?.let {
            return it()
        }
        // all three run so that every error message gets set
        val dobValid = validateDob(this.dob.value)
        val genderValid = validateGender(this.selectedGender.value)
        val termsValid = validateTerms(agreeToTermsOfService.value ?: false)
        return dobValid && genderValid && termsValid
    }

    open fun validateDob(dob: String?): Boolean {
        // A null or empty string fails without parsing. A non-empty one must pass the strict
        // full-length parse in canParseDate.
        if (dob != null && !dob.isEmpty() && canParseDate(dob)) {
            dobError.value = null
            return true
        } else {
            dobError.value = getDOBValidationError()
        }
        return false
    }

    open fun validateGender(gender: HintItem?): Boolean {
        // A null gender fails. So does the hint item, matched by its toString text.
        if (gender != null && gender.toString() != genderHint) {
            genderError.value = null
            return true
        } else {
            genderError.value = getGenderValidationError()
            return false
        }
    }

    open fun validateTerms(agree: Boolean): Boolean {
        if (!agree) {
            termsError.value = getTermsValidationError()
        } else {
            termsError.value = null
            return true
        }
        return false
    }

    open fun canParseDate(dob: String): Boolean {
        var valid = true
        try {
            // Parsing is strict and must consume the whole input, so a date like 31/02 or
            // trailing characters are rejected.
            val pos = ParsePosition(0)
            // parse with a ParsePosition signals failure by returning null rather than throwing.
            // The exception thrown here only routes both failure cases to the catch, which turns
            // them into false.
            if (dateFormat.parse(dob, pos) == null || pos.index != dob.length) {
                throw ParseException(dob, pos.errorIndex)
            }
        } catch (ex: ParseException) {
            valid = false
        }

        return valid
    }

    open fun populateUser() {
        user?.apply {
            dob = this@SignUpPresenter.dob.value
            // The gender is stored as the selected item's text from string interpolation.
            gender = "${selectedGender.value}"
            // An unset newsletter choice is stored as false.
            isMarketing = sendNewsletter.value ?: false
        }
    }

    open fun setSignUpCompleteAndShowHomePage(user: User) {
        d(this, "sign up complete, launch home")
        setSignUpCompleteForUser(user)
        // Both branches mark the login process complete; they differ only in whether the home page
        // is shown or the task is finished.
        if (AuthManager.isFinishByLaunchingHome()) {
            AuthManager.loginProcessComplete()
            showHomePage()
        } else {
            AuthManager.loginProcessComplete()
            finishTask()
        }
    }

    open fun setSignUpCompleteAndShowEmailVerificationPage(user: User) {
        setSignUpCompleteForUser(user)
        d(this, "sign up complete, show email verification page")
        showEmailVerificationPage()
    }

    open fun showEmailVerificationPage() {
        view?.showEmailVerificationPage()
    }

    open fun setSignUpCompleteForUser(user: User, callback: WriteCallback? = null) {
        // Without a caller's callback, the result of the completion write is ignored.
        AuthManager.completeSignUpForUser(user, callback ?: object : WriteCallback {
            override fun onWriteComplete(success: Boolean) {
            }
        })
    }

    private fun isEmailUser(user: User?): Boolean {
        return user?.let {
            // A user counts as an email user only when its provider equals the email provider
            // name; a null user gives false.
            return user.provider == IdpProviders.EMAIL.providerName

        } ?: return false
    }

    companion object {
        /**
         * Shared default messages, used when init is called without its own strings.
         */
        val DEFAULT_ALMOST_DONE_STRINGS =
            SignUpStrings()

    }

}
