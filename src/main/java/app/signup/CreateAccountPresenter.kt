/*
 * Backs an email sign-up form: the view binds the four input LiveData fields and their matching
 * error LiveData, and this presenter validates them. Call init first to supply the User being
 * built, optional message texts and an optional form validator. onNext or the keyboard OK action
 * runs validation, and only when it passes are the inputs copied into the user and the almost-done
 * step shown. Each validator writes its message to the matching error LiveData on failure and null
 * on success.
 */
package app.signup

import androidx.lifecycle.MutableLiveData
import app.logging3.debug
import app.user.User
import com.renvolia.framework.base.authentication.idp.IdpProviders
import com.renvolia.framework.utils.extensions.isValidEmail
import progress.BaseProgressPresenter

open class CreateAccountPresenter : BaseProgressPresenter<CreateAccountPresenter.CreateAccountView>() {

    interface CreateAccountView : ProgressView<CreateAccountPresenter> {
        fun showAlmostDone(user: User?)
    }

    class ValidationStrings(
        val emailError: String = "Please enter a valid email address",
        val passwordValidationError: String = "Please enter a password with 6 or more characters",
        val firstNameValidationError: String = "Please enter a valid first name",
        val lastNameValidationError: String = "Please enter a valid last name"
    )

    companion object {
        val DEFAULT_ACCOUNT_CREATE_STRINGS = ValidationStrings()
    }

    /**
     * When set by init, this replaces all of the built-in checks in validateInput.
     */
    private var formValidator: (() -> Boolean)? = null
    /**
     * User being filled from the form; while it is null, populateUser's writes are skipped and
     * validateInput always checks the typed email.
     */
    open var user: User? = null
    var email = MutableLiveData<String>()
    var firstName = MutableLiveData<String>()
    var lastName = MutableLiveData<String>()
    var password = MutableLiveData<String>()

    var emailError = MutableLiveData<String?>()
    var firstNameError = MutableLiveData<String?>()
    var lastNameError = MutableLiveData<String?>()
    var passwordError = MutableLiveData<String?>()

    /**
     * Message source for the *ValidationError getters, which subclasses can override instead.
     */
    private var strings = DEFAULT_ACCOUNT_CREATE_STRINGS

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    open val emailValidationError get() = strings.emailError
    open val firstNameValidationError get() = strings.firstNameValidationError
    open val lastNameValidationError get() = strings.lastNameValidationError
    open val passwordValidationError get() = strings.passwordValidationError

    /**
     * Call before onNext so that user is set; leaving out formValidator resets any earlier
     * validator to null.
     */
    fun init(
            user: User,
            strings: ValidationStrings = DEFAULT_ACCOUNT_CREATE_STRINGS,
            formValidator: (() -> Boolean)? = null
    ) {
        this.user = user
        this.formValidator = formValidator
        this.strings = strings
    }

    open fun onNext() {
        email.value?.let { email ->
            if (email.isEmpty().not()) this.email.value = email.trim { it <= ' ' }
        }

        // validate the input and show the almost done page
        validateAndShowAlmostDone()
    }

    fun onOkInSoftKeyboard() {
        // validate the input and show the almost done page
        validateAndShowAlmostDone()
    }

    open fun populateUser() {
        user?.provider = IdpProviders.EMAIL.providerName
        email.value?.let { email -> if (email.isEmpty().not()) user?.email = email }
        user?.name = "${firstName.value} ${lastName.value}"
        user?.password = password.value
    }

    open fun showAlmostDone(user: User?) {
        view?.showAlmostDone(user)
    }

    override fun showHomePage() {
        view?.showHome()
    }

    /**
     * On failure nothing is populated or shown, because the error LiveData already hold the
     * messages.
     */
    open fun validateAndShowAlmostDone() {
        // validate the input
        debug(this, "validate input")
        if (validateInput()) {
            debug(this, "populate user")
            populateUser()
            debug(this, "show almost done page")
            showAlmostDone(user)
        }
    }

    open fun validateEmail(email: String?): Boolean {
        return if (email.isNullOrEmpty() || email.isValidEmail().not()) {
            debug(this, "email is not valid")
            emailError.value = emailValidationError
            false
        } else {
            debug(this, "email is valid")
            emailError.value = null
            true
        }
    }

    open fun validateFirstName(firstName: String?): Boolean {
        return if (firstName.isNullOrEmpty()) {
            firstNameError.value = firstNameValidationError
            false
        } else {
            firstNameError.value = null
            true
        }
    }

    open fun validateInput(): Boolean {
        // A custom validator's result is returned as is, and no error LiveData is updated here.
        formValidator?.let {
            return it.invoke()
        }

        // check the email
        val emailValid = if (user?.email.isNullOrEmpty()) validateEmail(this.email.value) else true
        debug(this, "email valid == $emailValid")

        // first name
        val firstNameValid = validateFirstName(this.firstName.value)
        debug(this, "first name valid == $firstNameValid")

        // last name
        val lastNameValid = validateLastName(this.lastName.value)
        debug(this, "last name valid == $lastNameValid")

        // password
        val passwordValid = validatePassword(this.password.value)
        debug(this, "password valid == $passwordValid")
        return emailValid && firstNameValid && lastNameValid && passwordValid
    }

    open fun validateLastName(lastName: String?): Boolean {
        return if (lastName.isNullOrEmpty()) {
            lastNameError.value = lastNameValidationError
            false
        }
        else {
            lastNameError.value = null
            true
        }
    }

    open fun validatePassword(password: String?): Boolean {
        // Length counts UTF-16 chars: "abcde" (5) fails and "abcdef" (6) passes.
        return if (password.isNullOrEmpty() || password.length < 6) {
            passwordError.value = passwordValidationError
            false
        } else {
            passwordError.value = null
            true
        }
    }
}
