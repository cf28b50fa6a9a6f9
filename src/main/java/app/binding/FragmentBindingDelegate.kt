/*
 * Binds a Fragment's view to a data binding on the first property read, caches it for the life of
 * that view, and clears the cache after the view lifecycle is destroyed so the next view gets a
 * fresh binding. The cache and one cleanup observer are shared by all reads, and access is
 * main-thread only.
 */
package app.binding

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<T : ViewDataBinding> : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private val cleanupObserver = BindingCleanupObserver()

    @MainThread
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // 1. Cache hit
        val cached = binding
        if (cached != null) return cached

        // 2. Get the view (throws if view not created yet)
        val view = thisRef.requireView()
        // requireView above throws if the view does not exist yet. If the view lifecycle is
        // already DESTROYED, the binding is returned but neither cached nor observed, so each such
        // read binds again.
        val viewLifecycle = thisRef.viewLifecycleOwner.lifecycle
        val destroyed = viewLifecycle.currentState == Lifecycle.State.DESTROYED
        if (!destroyed) viewLifecycle.addObserver(cleanupObserver)

        // 3. Bind and cache
        return DataBindingUtil.bind<T>(view)?.apply {
            // The trailing !! throws if bind returns null for the view.
            lifecycleOwner = thisRef.viewLifecycleOwner
        }.also { if (!destroyed) binding = it }!!
    }

    private inner class BindingCleanupObserver : DefaultLifecycleObserver {
        private val handler = Handler(Looper.getMainLooper())

        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            // Removing itself lets the same observer be added to the next view's lifecycle. The
            // clear is posted rather than done at once, so code running later in the same teardown
            // still reads the cached binding.
            owner.lifecycle.removeObserver(this)

            // 4. Clear the cached binding on the next event loop
            handler.post { binding = null }
        }
    }
}
