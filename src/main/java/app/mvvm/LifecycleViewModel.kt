package app.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/**
 * Extension of [ViewModel] that holds its own [ViewModelStore] and notifies lifecycle listeners
 */
open class LifecycleViewModel(
) : ViewModel(), LifecycleListener {
    private var store: ViewModelStore? = null

    /**
     * The store is created lazily on first use and reused afterwards.
     */
    private fun ensureStore() = store ?: ViewModelStore().also { store = it }

    private val lifeCycleListeners = ArrayList<LifecycleListener>()

    fun addLifeCycleListener(listener: LifecycleListener) {
        // Duplicates are ignored, so each listener is notified only once per event.
        if (lifeCycleListeners.contains(listener)) return
        lifeCycleListeners.add(listener)
    }

    /**
     * Always returns the same instance after the first call.
     */
    val viewModelStore: ViewModelStore get() = ensureStore()

    public override fun onCleared() {
        // notify listeners that this view model has been cleared
        lifeCycleListeners.forEach { it.onCleared() }
        store?.clear()
    }

    /**
     * Invoked when the view's destroy state is not covered in the current context,
     * eg: when a fragment's view changes
     */
    override fun onViewCleared() {
        // Unlike onCleared, this only passes the event on and leaves listeners registered.
        lifeCycleListeners.forEach { it.onViewCleared() }
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    fun removeLifeCycleListener(listener: LifecycleListener) {
        lifeCycleListeners.remove(listener)
    }
}
