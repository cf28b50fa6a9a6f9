/*
 * An activity-level view model that owns a child startup presenter and acts as that presenter's
 * StartupView. It passes each request on to the activity's View, and becomes a no-op when no View
 * is attached. init points the child at this object before starting it, then binds itself to the
 * View.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.almostdone

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.startup2.StartupPresenter as AlmostDoneVM
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class AlmostDoneActivityVM : BaseViewModel<AlmostDoneActivityVM.View>(), AlmostDoneVM.StartupView {

    interface View : BaseViewModel.BaseViewI<AlmostDoneActivityVM> {
        fun finish()
        fun finishTask()
        fun loadAlmostDoneFragment()
        fun showHome()
        fun isTaskRoot(): Boolean
        override fun bindData(vm: AlmostDoneActivityVM)
    }

    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style

    /**
     * Created lazily, on first access, as a child of this view model.
     */
    val almostDoneVM: AlmostDoneVM by ChildAIMViewModelLazy(this, AlmostDoneVM::class)

    override fun finish() = view?.finish() ?: Unit
    override fun finishTask() = view?.finishTask() ?: Unit
    /**
     * With no View attached, this reports not being the task root.
     */
    override fun isTaskRoot() = view?.isTaskRoot() ?: false
    override fun loadAlmostDoneFragment() = view?.loadAlmostDoneFragment() ?: Unit
    override fun showHome() = view?.showHome() ?: Unit

    fun init() {
        almostDoneVM.apply {
            view = this@AlmostDoneActivityVM
            init()
        }

        view?.bindData(this)
    }

    /**
     * Writes straight into the child's showProgress, so progress state lives in the presenter.
     */
    fun inProgress(value: Boolean) {
        almostDoneVM.showProgress.value = value
    }

}
