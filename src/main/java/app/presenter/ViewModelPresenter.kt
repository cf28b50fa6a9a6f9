/*
 * A view model that hands itself to its bound view: init calls bindData with this instance, and
 * does nothing when no view is bound.
 */
package app.presenter

import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel

class ViewModelPresenter : ViewBoundViewModel<ViewModelPresenter.PresenterView>() {

    // pass view model back to view bindings
    fun init() {
        view?.bindData(this)
    }

    interface PresenterView : ViewBoundViewModel.ViewBinderI<ViewModelPresenter> {
        override fun bindData(viewModel: ViewModelPresenter)
    }
}
