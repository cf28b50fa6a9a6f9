package app.lifecycle

/**
 * Registers callbacks for the lifecycle of fragments.
 */
interface FragmentLifecycleHost {

    /**
     * Add a [LifecycleCallbacks] instance to notify when the
     * lifecycle of fragments changes.
     */
    fun addFragmentLifeCycleCallback(callback: LifecycleCallbacks)

    /**
     * Remove the passed [LifecycleCallbacks]
     */
    fun removeFragmentLifeCycleCallback(callback: LifecycleCallbacks)

    /**
     * Clear down manager.
     */
    fun clearDown()

}
