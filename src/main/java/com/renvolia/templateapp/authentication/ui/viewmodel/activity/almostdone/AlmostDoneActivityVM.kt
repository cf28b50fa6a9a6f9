/*
 * Hosts a child startup presenter, registers itself as that presenter's view and relays each of
 * its navigation callbacks to the attached activity view. init must run after a view is attached,
 * because every relay and the final bindData go through getView and are skipped when it returns
 * null.
 */
package com.renvolia.templateapp.authentication.ui.viewmodel.activity.almostdone

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.startup2.StartupPresenter as AlmostDoneVM
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class AlmostDoneActivityVM : BaseViewModel<AlmostDoneActivityVM.View>(), AlmostDoneVM.StartupView {

    interface View : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun loadAlmostDoneFragment()
        fun isTaskRoot(): Boolean
        fun finishTask()
        fun finish()
        fun showHome()
    }

    private val almostDoneVMLazy = ChildAIMViewModelLazy(this, AlmostDoneVM::class)
    val almostDoneVM: AlmostDoneVM
        get() = almostDoneVMLazy.value

    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    /**
     * Progress state lives in the child, so the flag is written to its showProgress rather than
     * kept here.
     */
    fun inProgress(state: Boolean) {
        almostDoneVM.showProgress.value = state
    }

    fun init() {
        almostDoneVM.view = this
        almostDoneVM.init()
        getView()?.bindData(this)
    }

    override fun loadAlmostDoneFragment() {
        getView()?.loadAlmostDoneFragment()
    }

    /**
     * With no attached view this reports false instead of failing.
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
