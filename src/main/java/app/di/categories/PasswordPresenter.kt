/*
 * View model for the password screen that delegates to an AuthPresenter obtained through
 * ParentViewModelLazy. init registers itself as that presenter's view, initialises it and then
 * binds itself to its own view. Navigation calls received as AuthView are forwarded to the
 * PasswordView and do nothing when no view is attached.
 */
package app.di.categories

import androidx.lifecycle.ViewModel
import auth.AuthPresenter
import auth.AuthPresenter.AuthView
import app.color.PrimaryColor
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.mvvm.ViewBoundViewModel

class PasswordPresenter : ViewBoundViewModel<PasswordPresenter.PasswordView>(),
                          AuthView {

    val passwordVM: AuthPresenter by ParentViewModelLazy(this, AuthPresenter::class)

    lateinit var primaryColor: PrimaryColor

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    fun init() {
        // Set before passwordVM.init so any view calls made during init reach this presenter.
        passwordVM.view = this
        passwordVM.init()
        getView()?.bindData(this)
    }

    fun inProgress(value: Boolean) {
        // Progress lives on the shared AuthPresenter, so every observer of that presenter sees the
        // change.
        passwordVM.showProgress.value = value
    }

    override fun loadPasswordFragment() {
        getView()?.loadPasswordFragment()
    }

    override fun finish() {
        getView()?.finish()
    }

    override fun finishTask() {
        getView()?.finishTask()
    }

    override fun isTaskRoot(): Boolean {
        // With no view attached this reports false.
        return getView()?.isTaskRoot() ?: false
    }

    override fun showHome() {
        getView()?.showHome()
    }

    interface PasswordView : ViewBoundViewModel.ViewBinderI<PasswordPresenter> {

        override fun bindData(vm: PasswordPresenter)

        fun isTaskRoot(): Boolean
        fun loadPasswordFragment()
        fun showHome()
        fun finish()
        fun finishTask()

    }

}
