package com.renvolia.templateapp.authentication.ui.viewmodel.fragment.accountcreate

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.signup.CreateAccountPresenter as AccountCreateVM
import app.user.User as AuthUser
import app.auth2.AuthenticationService as AuthUI
import app.auth.navigation.AuthNavigator as AlmostDoneNavigator
import app.logging3.Logger

class AccountCreateFragmentVM : BaseViewModel<AccountCreateFragmentVM.AccountCreateView>(), AccountCreateVM.CreateAccountView {

    /**
     * Interface for views that [AccountCreateFragmentVM] will interact with
     */
    interface AccountCreateView : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun inProgress(value:Boolean)   //passing progress state to the view (fragment will handle)
        fun showAlmostDone(user:AuthUser?)   //passing navigation calls to the view (activity will handle)
        fun showHome() //passing activity-specific calls to the view (activity will handle)
        fun finish()  //passing activity-specific calls to the view (activity will handle)
        fun finishTask() //passing activity-specific calls to the view (activity will handle)
    }

    private val accountCreateVMLazy = ChildAIMViewModelLazy(this, AccountCreateVM::class)
    val accountCreateVM get() = accountCreateVMLazy.value

    lateinit var style:Styles.Style
    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    var emailAvailable = false

    /**
     * Custom validation of first name, last name and password
     */
    private val customValidator: () -> Boolean = {
        val firstNameValid = accountCreateVM.validateFirstName(accountCreateVM.firstName.value)
        Logger.d(this, "first name valid == $firstNameValid")
        val lastNameValid = accountCreateVM.validateLastName(accountCreateVM.lastName.value)
        Logger.d(this, "last name valid == $lastNameValid")
        val passwordValid = validatePassword(accountCreateVM.password.value)
        Logger.d(this, "password valid == $passwordValid")
        (firstNameValid and lastNameValid and passwordValid)
    }

    /**
     * Sets passwordError to the validator's invalid text on failure and clears it to null on
     * success, so a stale error disappears once the password is fixed.
     */
    private fun validatePassword(password:String?) : Boolean {
        if (!AlmostDoneNavigator.passwordValidator.isValid(password)) {
            accountCreateVM.passwordError.value = AlmostDoneNavigator.passwordValidator.passwordInvalidText
            return false
        }
        accountCreateVM.passwordError.value = null
        return true
    }

    /**
     * Progress state passed through to view
     */
    override fun inProgress(value: Boolean) { view?.inProgress(value) }

    /**
     * AccountCreate calls related code passed through to view:
     * Takes you to the "Almost done" page
     */
    override fun showAlmostDone(user:AuthUser?) { view?.showAlmostDone(user) }


    override fun showHome() {
        view?.showHome()
    }
    override fun finishTask() {
        view?.finishTask()
    }
    override fun finish() {
        view?.finish()
    }



    /**
     * Order matters: the child gets this as its navigation target and the validator first, then
     * the email is copied in and the view is bound last.
     */
    fun init(authUI: AuthUI) {
        accountCreateVM.view = this
        accountCreateVM.init(authUI.getUser(), formValidator = customValidator)
        accountCreateVM.email.value = authUI.getUser().email
        // A null or empty email both leave emailAvailable false.
        emailAvailable = authUI.getUser().email?.isNotEmpty() ?: false
        view?.bindData(this)
    }
}
