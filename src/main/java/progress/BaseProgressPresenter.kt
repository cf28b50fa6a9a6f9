/*
 * Base presenter that publishes a progress flag as LiveData and to a ProgressView target, and
 * leaves the navigation actions abstract.
 */
package progress

import androidx.lifecycle.MutableLiveData
import app.view.ViewModelWithView

abstract class BaseProgressPresenter<Z : ViewModelWithView.ViewTarget<*>>: ViewModelWithView<Z>() {

    interface ProgressView<V : BaseProgressPresenter<*>> : ViewModelWithView.ViewTarget<V> {
        fun showHome()
        fun finish()
        fun finishTask()
        fun inProgress(value: Boolean)
    }

    var showProgress: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Assigning value on MutableLiveData must happen on the main thread, and the view is updated
     * only if it implements ProgressView.
     */
    protected open fun inProgress(value: Boolean) {
        showProgress.value = value
        (view as? ProgressView<*>)?.inProgress(value)
    }

    abstract fun showHomePage()
    abstract fun finish()
    abstract fun finishTask()
}
