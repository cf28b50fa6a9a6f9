/*
 * Coordinates account creation by owning a child account presenter and relaying that presenter's
 * callbacks to the view attached to this model. The child is created lazily through
 * ChildAIMViewModelLazy bound to this instance. Each view-facing override forwards to view and
 * does nothing when no view is attached.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.activity.accountcreate

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.account.AccountPresenter as AccountCreateVM

class AccountCreateActivityVM : BaseViewModel<AccountCreateActivityVM.AccountCreateView>(),
    AccountCreateVM.AccountView {

    interface AccountCreateView : BaseViewModel.BaseViewI<AccountCreateActivityVM> {
        override fun bindData(vm: AccountCreateActivityVM)
        fun finish()
        fun finishTask()
        fun isTaskRoot(): Boolean
        fun loadAccountCreateFragment()
        fun showHome()
    }

    /**
     * Created on first access, not when this model is constructed.
     */
    val accountCreateVM: AccountCreateVM by ChildAIMViewModelLazy(this, AccountCreateVM::class)

    /**
     * Assigned from outside; reading any of these three before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    fun inProgress(value: Boolean) {
        accountCreateVM.showProgress.value = value
    }

    /**
     * This model becomes the child's view before the child's init, so callbacks made during it are
     * relayed; binding to the view comes last.
     */
    fun init() {
        accountCreateVM.view = this
        accountCreateVM.init()
        view?.bindData(this)
    }

    override fun isTaskRoot(): Boolean {
        // With no view attached this reports false.
        return view?.isTaskRoot() ?: false
    }

    override fun loadAccountCreateFragment() {
        view?.loadAccountCreateFragment()
    }

    override fun showHome() {
        view?.showHome()
    }
}
