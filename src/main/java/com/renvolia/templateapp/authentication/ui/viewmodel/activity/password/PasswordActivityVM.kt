package com.renvolia.templateapp.authentication.ui.viewmodel.activity.password

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import auth.AuthPresenter as PasswordVM
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class PasswordActivityVM : BaseViewModel<PasswordActivityVM.PasswordView>(), PasswordVM.AuthView {

    /**
     * Interface for views that [PasswordActivityVM] will interact with
     */
    interface PasswordView : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun isTaskRoot():Boolean //passing activity-specific calls to the view (activity will handle)
        fun finish()             //passing activity-specific calls to the view (activity will handle)
        fun finishTask()         //passing activity-specific calls to the view (activity will handle)
        fun showHome()           //passing activity-specific calls to the view (activity will handle)
        fun loadPasswordFragment() //passing navigation calls to the view (activity will handle)
    }

    /**
     * The child view model is created on first access of passwordVM, so nothing is built until
     * init or inProgress runs.
     */
    private val passwordVMLazy = ChildAIMViewModelLazy(this, PasswordVM::class)
    val passwordVM get() = passwordVMLazy.value

    /**
     * Must be assigned before bindData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var style:Styles.Style
    lateinit var strings:Languages.Language.Strings
    lateinit var primaryColor:ThemeColor

    fun inProgress(value:Boolean) {
        passwordVM.showProgress.value = value
    }

    /**
     * Wires this as the child's navigation target before the child initialises, then binds, so any
     * navigation the child triggers during init reaches the view.
     */
    fun init() {
        passwordVM.view = this
        passwordVM.init()
        view?.bindData(this)
    }

    /**
     * Activity calls related code passed through to view:
     */
    override fun isTaskRoot() = view?.isTaskRoot() ?: false
    override fun finish() { view?.finish() }
    override fun finishTask() { view?.finishTask() }
    override fun showHome() { view?.showHome() }

    /**
     * Navigation related code passed through to view:
     */
    override fun loadPasswordFragment() { view?.loadPasswordFragment() }

}
