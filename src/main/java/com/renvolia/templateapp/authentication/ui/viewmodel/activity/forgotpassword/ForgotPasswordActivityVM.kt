/*
 * Hosts a child login presenter as its LoginView and passes each callback from it straight to the
 * activity view, dropping callbacks while no view is attached.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.activity.forgotpassword

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import login.LoginPresenter as ForgotPasswordVM
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class ForgotPasswordActivityVM : BaseViewModel<ForgotPasswordActivityVM.View>(),
    ForgotPasswordVM.LoginView {

    interface View : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun loadForgotPasswordFragment()
        fun isTaskRoot(): Boolean
        fun finishTask()
        fun finish()
        fun showHome()
    }

    private val forgotPasswordVMLazy = ChildAIMViewModelLazy(this, ForgotPasswordVM::class)
    val forgotPasswordVM: ForgotPasswordVM
        get() = forgotPasswordVMLazy.value

    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style
    /**
     * None of these lateinit fields is assigned here, and reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var strings: Languages.Language.Strings

    fun inProgress(state: Boolean) {
        forgotPasswordVM.showProgress.value = state
    }

    /**
     * The child's view is set before its init runs, so any callback fired during init already
     * reaches this model. bindData comes last so the view receives a started child.
     */
    fun init() {
        forgotPasswordVM.view = this
        forgotPasswordVM.init()
        getView()?.bindData(this)
    }

    override fun loadForgotPasswordFragment() {
        getView()?.loadForgotPasswordFragment()
    }

    override fun isTaskRoot() = getView()?.isTaskRoot() ?: false

    override fun finishTask() {
        getView()?.finishTask()
    }

    override fun finish() {
        getView()?.finish()
    }

    override fun showHome() {
        getView()?.showHome()
    }
}
