package alarmsettings.factory

import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import app.account2.AccountPresenter as VelmeNexVM
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class VelmeNexPresenter : ViewBoundViewModel<VelmeNexPresenter.VelmeNexView>(),
    VelmeNexVM.AccountView {
    /**
     * Resolved through ParentViewModelLazy, so this presenter shares the parent's VelmeNexVM
     * instead of owning its own copy.
     */
    val velmeNexVM: VelmeNexVM by ParentViewModelLazy(this, VelmeNexVM::class)

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    fun init() {
        // The view must be registered before init so callbacks fired during VelmeNexVM.init
        // reach this presenter.
        velmeNexVM.view = this
        velmeNexVM.init()
        // primaryColor, strings and style are lateinit and must be set before init, or binding
        // throws on first access.
        view?.bindData(this)
    }

    override fun loadVelmeNexFragment() {
        view?.loadVelmeNexFragment()
    }

    override fun showHome() {
        view?.showHome()
    }

    override fun isTaskRoot(): Boolean {
        // With no attached view this reports false rather than true.
        return view?.isTaskRoot() ?: false
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    fun inProgress(value: Boolean) {
        // Progress state lives on the shared VelmeNexVM, so other holders of it observe the same
        // value.
        velmeNexVM.showProgress.value = value
    }

    interface VelmeNexView : ViewBoundViewModel.ViewBinderI<VelmeNexPresenter> {
        override fun bindData(viewModel: VelmeNexPresenter)
        fun loadVelmeNexFragment()
        fun showHome()
        fun isTaskRoot(): Boolean
        fun finish()
        fun finishTask()
    }
}
