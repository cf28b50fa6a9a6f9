/*
 * A view-bound view model that serves as the StartupView for a StartupPresenter and forwards its
 * navigation calls to the bound AlmostDoneView. init first attaches itself as the presenter's
 * view, then runs the presenter's init, then binds itself to its own view. strings, primaryColor
 * and style are lateinit, so they must be assigned before anything reads them.
 */
package app.injection2

import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import app.startup2.StartupPresenter
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class AlmostDoneViewModel : ViewBoundViewModel<AlmostDoneViewModel.AlmostDoneView>(),
    StartupPresenter.StartupView {


    /**
     * Resolved lazily through ParentViewModelLazy on first access.
     */
    val almostDoneVM: StartupPresenter by ParentViewModelLazy(this, StartupPresenter::class)

    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    interface AlmostDoneView : ViewBoundViewModel.ViewBinderI<AlmostDoneViewModel> {
        override fun bindData(viewModel: AlmostDoneViewModel)
        fun loadAlmostDoneFragment()
        fun finish()
        fun finishTask()
        fun isTaskRoot(): Boolean
        fun showHome()
    }

    /**
     * Each forwarder does nothing when no view is bound.
     */
    override fun loadAlmostDoneFragment() { view?.loadAlmostDoneFragment() }
    override fun finish() { view?.finish() }
    override fun finishTask() { view?.finishTask() }
    override fun isTaskRoot() : Boolean {
        // Reports false when no view is bound.
        return view?.isTaskRoot() ?: false
    }

    override fun showHome() {
        view?.showHome()
    }

    /*
     * Function to display or hide a progress bar
     */
    fun inProgress(value: Boolean) { almostDoneVM.showProgress.value = value }

    /*
     * Function to initialise the view model
     */
    fun init() {

        almostDoneVM.apply {
            // The view is set before the presenter's init runs, so any view calls made during that
            // init reach this view model.
            view = this@AlmostDoneViewModel
            init()
        }

        // Binding is skipped when no view is attached.
        view?.bindData(this)

    }
}
