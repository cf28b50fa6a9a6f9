/*
 * A view model that hands itself to its attached view for data binding.
 */
package databinding

import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel

class DataBindingPresenter: ViewBoundViewModel<DataBindingPresenter.BindableView>() {
    interface BindableView: ViewBoundViewModel.ViewBinderI<DataBindingPresenter> {
        override fun bindData(viewModel: DataBindingPresenter)
    }

    fun init() {
        // If no view is attached yet, the safe call skips binding.
        view?.bindData(this)
    }

}
