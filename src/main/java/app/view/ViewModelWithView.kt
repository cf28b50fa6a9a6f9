/*
 * Base view model holding an optional typed view reference that is dropped in onCleared; overrides
 * must call super.
 */
package app.view

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import app.mvvm.LifecycleViewModel

abstract class ViewModelWithView<Z : ViewModelWithView.ViewTarget<*>> : LifecycleViewModel() {

    var view: Z? = null

    @CallSuper
    override fun onCleared() {
        // clear the view
        view = null
    }

    interface ViewTarget<V : ViewModel>

}
