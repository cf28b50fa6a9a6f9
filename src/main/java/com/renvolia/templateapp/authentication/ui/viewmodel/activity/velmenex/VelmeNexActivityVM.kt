/*
 * Wraps a child account presenter: this model becomes its AccountView, starts it in init, then
 * binds itself to the activity view. Every navigation callback from the child is forwarded through
 * getView, so it is silently dropped while no view is attached.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.activity.velmenex

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.account2.AccountPresenter as VelmeNexVM
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

/**
 * Activity-level view model that hosts the child VelmeNexVM and forwards its callbacks to the
 * activity view.
 */
class VelmeNexActivityVM : BaseViewModel<VelmeNexActivityVM.View>(), VelmeNexVM.AccountView {

    interface View : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun loadVelmeNexFragment()
        fun isTaskRoot(): Boolean
        fun finishTask()
        fun finish()
        fun showHome()
    }

    private val velmeNexVMLazy = ChildAIMViewModelLazy(this, VelmeNexVM::class)
    val velmeNexVM: VelmeNexVM
        get() = velmeNexVMLazy.value

    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    /**
     * Progress is written to the child's showProgress rather than stored on this model.
     */
    fun inProgress(state: Boolean) {
        velmeNexVM.showProgress.value = state
    }

    /**
     * Setting the child's view before its init lets callbacks raised during init reach this model.
     */
    fun init() {
        velmeNexVM.view = this
        velmeNexVM.init()
        getView()?.bindData(this)
    }

    override fun loadVelmeNexFragment() {
        getView()?.loadVelmeNexFragment()
    }

    /**
     * Falls back to false when no view is attached.
     */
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
