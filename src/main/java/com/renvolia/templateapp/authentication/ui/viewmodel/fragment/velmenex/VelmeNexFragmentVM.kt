/*
 * Gives a fragment the flow of the child VelmeNexVM and exposes theme, style and strings for
 * binding alongside it. init is the one call that links the two and triggers binding.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.fragment.velmenex

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.verify.EmailVerificationPresenter as VelmeNexVM
import app.auth2.AuthenticationService as AuthUI

/**
 * Bridges the child VelmeNexVM to the fragment: it registers itself as that VM's listener and
 * forwards each callback to the view, if one is attached.
 */
class VelmeNexFragmentVM: BaseViewModel<VelmeNexFragmentVM.VelmeNexFragmentView>(), VelmeNexVM.EmailVerificationView {

    val velmeNexVM: VelmeNexVM by ChildAIMViewModelLazy(this, VelmeNexVM::class)

    /**
     * Like style and strings, this must be assigned before any read, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var primaryColor: ThemeColor

    lateinit var style: Styles.Style

    lateinit var strings: Languages.Language.Strings

    fun init(authUI: AuthUI) {
        // Assigning view before the child's init lets any callback raised during that init be
        // forwarded. bindData afterwards passes this object to the fragment, and nothing happens
        // if no view is attached yet.
        velmeNexVM.run {
            view = this@VelmeNexFragmentVM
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

    override fun finishTask(){
        view?.finishTask()
    }

    override fun showHome() {
        view?.showHome()
    }

    interface VelmeNexFragmentView: BaseViewModel.BaseViewI<VelmeNexFragmentVM> {
        override fun bindData(viewModel: VelmeNexFragmentVM)
        fun finish()
        fun finishTask()
        fun showHome()
        fun inProgress(value: Boolean)
    }
}
