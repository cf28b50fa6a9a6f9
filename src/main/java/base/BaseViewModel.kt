package base

import androidx.lifecycle.ViewModel
import app.mvvm.LifecycleViewModel

/**
 * View model with a view attached for binding (same shape as app.mvvm.ViewBoundViewModel).
 * @param Z type of the attached view (usually a [BaseView])
 */
abstract class BaseViewModel<Z> : LifecycleViewModel() {
    var view: Z? = null

    /** The decompiled callers read and set the view through these. */
    @JvmName("getViewOrNull")
    fun getView(): Z? = view

    @JvmName("setViewTo")
    fun setView(view: Z?) {
        this.view = view
    }

    /**
     * Listeners are notified before the view is dropped, so they can still reach it.
     */
    override fun onCleared() {
        super.onCleared()
        view = null
    }

    /**
     * A view bound to a view model of type [V]
     */
    interface BaseViewI<V : ViewModel> {
        /**
         * Bind data
         *
         * @param vm view model to bind
         */
        fun bindData(vm: V)
    }

    /**
     * A view bound to any view model
     */
    interface BaseView : BaseViewI<ViewModel>
}
