/*
 * Adapts the child ForgotPasswordVM to a fragment view by registering this object as the child's
 * view. Each callback the child raises is passed on unchanged to the attached fragment view, or
 * dropped if none is attached. The lateinit theme, style and string fields throw
 * UninitializedPropertyAccessException if read before assignment.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.fragment.forgotpassword

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.forgotpassword.logic.PasswordResetViewModel as ForgotPasswordVM
import app.auth2.AuthenticationService as AuthUI

class ForgotPasswordFragmentVM: BaseViewModel<ForgotPasswordFragmentVM.ForgotPasswordFragmentView>(), ForgotPasswordVM.PasswordResetView {


    val forgotPasswordVM: ForgotPasswordVM by ChildAIMViewModelLazy(this, ForgotPasswordVM::class)

    lateinit var primaryColor: ThemeColor

    lateinit var style: Styles.Style

    lateinit var strings: Languages.Language.Strings

    fun init(authUI: AuthUI) {
        // The child's view is set before its init runs, so callbacks it raises during init reach
        // this object. bindData comes last and is skipped when no view is attached.
        forgotPasswordVM.run {
            view = this@ForgotPasswordFragmentVM
            init(authUI.getUser())
        }
        view?.bindData(this)

    }

    override fun inProgress(value: Boolean) {
        view?.inProgress(value)
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun showHome() {
        view?.showHome()
    }

    interface ForgotPasswordFragmentView: BaseViewModel.BaseViewI<ForgotPasswordFragmentVM> {
        override fun bindData(viewModel: ForgotPasswordFragmentVM)
        fun finish()
        fun finishTask()
        fun showHome()
        fun inProgress(value: Boolean)
    }
}
