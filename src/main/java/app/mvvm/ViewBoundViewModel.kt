package app.mvvm

import androidx.lifecycle.ViewModel

/**
 * Extension of [ViewModel] that has a view attached for binding
 * @param Z type of the attached view binder
 */
abstract class ViewBoundViewModel<Z: ViewBoundViewModel.ViewBinderI<*>> : LifecycleViewModel() {
    var view: Z? = null

    /** The decompiled callers read and set the view through these. */
    @JvmName("getViewOrNull")
    fun getView(): Z? = view

    @JvmName("setViewTo")
    fun setView(view: Z?) {
        this.view = view
    }

    /** Runs [block] on the attached view; null when no view is attached. */
    fun <R> withView(block: Z.() -> R): R? = view?.block()

    /**
     * Listeners are notified before the view is dropped, so they can still reach it.
     */
    override fun onCleared() {
        super.onCleared()
        // unset the view
        view = null
    }

    /**
     * Only forwards to listeners; the view stays attached here.
     */
    override fun onViewCleared() {
        super.onViewCleared()
    }

    /**
     * Interface for bindings to a view model
     */
    interface ViewBinderI<V : ViewModel> {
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
    interface ViewBinder : ViewBinderI<ViewModel>
}
