/*
 * Acts as the StartupView for a StartupPresenter and relays each of the presenter's requests to
 * the bound AlmostDonePresenterView. Every relay does nothing when no view is bound, and in that
 * case isTaskRoot answers false. init must run after the view is bound: it registers this object
 * with the presenter, starts the presenter, and then binds itself to the view.
 */
package app.theme.injection

import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import app.startup2.StartupPresenter
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class AlmostDoneViewModel : ViewBoundViewModel<AlmostDoneViewModel.AlmostDonePresenterView>(), StartupPresenter.StartupView {
    /**
     * These lateinit fields must be assigned before anything reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var style: Styles.Style

    lateinit var primaryColor: PrimaryColor

    lateinit var strings: Languages.Language.Strings

    /**
     * Resolved lazily as a StartupPresenter through ParentViewModelLazy.
     */
    val almostDoneVM by ParentViewModelLazy(this, StartupPresenter::class)

    override fun finishTask() {
        view?.finishTask()
    }

    override fun isTaskRoot(): Boolean {
        return view?.isTaskRoot() ?: false
    }

    override fun finish() {
        view?.finish()
    }

    override fun showHome() {
        view?.showHome()
    }

    override fun loadAlmostDoneFragment() {
        view?.loadAlmostDoneFragment()
    }

    fun inProgress(inProgress: Boolean) {
        // Sets the presenter's showProgress value rather than any state held in this class.
        almostDoneVM.showProgress.value = inProgress
    }

    fun init() {
        almostDoneVM.view = this
        // The presenter receives this object as its view before its init runs, so any callback it
        // makes during init is already relayed.
        almostDoneVM.init()
        view?.bindData(this)
    }

    interface AlmostDonePresenterView : ViewBoundViewModel.ViewBinderI<AlmostDoneViewModel> {
        override fun bindData(viewModel: AlmostDoneViewModel)
        fun finishTask()
        fun isTaskRoot(): Boolean
        fun finish()
        fun showHome()
        fun loadAlmostDoneFragment()
    }
}
