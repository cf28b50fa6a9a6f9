package app.mvvm

/**
 * Interface implemented by classes that listen to a [LifecycleViewModel]
 */
interface LifecycleListener {
    /**
     * Invoked when the owner is cleared
     */
    fun onCleared()
    /**
     * Invoked when the owner's view is cleared
     */
    fun onViewCleared()
}
