/*
 * Keeps one Bundle per key in the owner's saved-state registry. On construction it takes any
 * bundle restored for the key, or starts an empty one, and registers itself so that same bundle is
 * returned when state is saved. `isFreshState` is true only when nothing was restored. On destroy
 * it detaches from the lifecycle and unregisters the provider.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateBinder(
    private val key: String,
    lifecycleOwner: LifecycleOwner,
    private val owner: SavedStateRegistryOwner
) : LifecycleEventObserver, SavedStateRegistry.SavedStateProvider {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    val isFreshState: Boolean
    val savedState: Bundle

    init {
        val registry = owner.savedStateRegistry
        // Consuming removes the restored entry, so a later consume for the same key yields null.
        val previousState = registry.consumeRestoredStateForKey(key)
        isFreshState = null == previousState
        savedState = previousState ?: Bundle()
        registry.registerSavedStateProvider(key, this@SavedStateBinder)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_DESTROY -> {
            source.lifecycle.removeObserver(this@SavedStateBinder)
            owner.savedStateRegistry.unregisterSavedStateProvider(key)
        }
        else -> Unit
    }

    /**
     * Returns the live bundle, so anything written into `savedState` before saving is included.
     */
    override fun saveState() = savedState
}
