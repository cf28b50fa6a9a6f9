/*
 * Forwards navigation calls between a LoginPresenter, supplied by ParentViewModelLazy, and
 * whichever ForgotPasswordView is currently bound. It acts as the presenter's LoginView. Each call
 * goes to the bound view, or is dropped if no view is bound. init() must run first: it registers
 * this object with the presenter, starts the presenter, and then hands itself to the view through
 * bindData.
 */
package app.forgotpassword

import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import app.mvvm.ViewBoundViewModel.ViewBinder
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import login.LoginPresenter
import login.LoginPresenter.LoginView

class ForgotPasswordViewModel : ViewBoundViewModel<ForgotPasswordViewModel.ForgotPasswordView>(), LoginView {

    /**
     * None of these three are assigned in this class; reading one before something else sets it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    override fun showHome() {
        getView()?.showHome()
    }

    override fun loadForgotPasswordFragment() {
        getView()?.loadForgotPasswordFragment()
    }

    override fun finish() {
        getView()?.finish()
    }

    override fun finishTask() {
        getView()?.finishTask()
    }

    override fun isTaskRoot(): Boolean {
        // When no view is bound, this reports false instead of null.
        return getView()?.isTaskRoot() ?: false
    }

    private val forgotPasswordVmDelegate = ParentViewModelLazy(this@ForgotPasswordViewModel, LoginPresenter::class)
    val forgotPasswordVM: LoginPresenter by forgotPasswordVmDelegate

    fun inProgress(value: Boolean) {
        forgotPasswordVM.showProgress.value = value
    }

    fun init() {
        // The view is assigned before init() so that any callback the presenter makes during init
        // already has a target.
        forgotPasswordVM.view = this
        forgotPasswordVM.init()

        getView()?.bindData(this)
    }

    interface ForgotPasswordView : ViewBinderI<ForgotPasswordViewModel> {
        override fun bindData(viewModel: ForgotPasswordViewModel)

        fun showHome()
        fun loadForgotPasswordFragment()
        fun finish()

        fun finishTask()
        fun isTaskRoot() : Boolean
    }
}
