/*
 * A property delegate that, on first read, inflates a data binding as the activity's content view
 * and then caches it. The first read also registers a lifecycle observer and makes the activity
 * the binding's lifecycle owner. When the activity is destroyed, the observer unregisters itself
 * and posts the cache clear to the main looper. A read after that clear inflates the layout again.
 */
package app.binding

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewDataBinding>(
    @LayoutRes private val layoutRes: Int
) : ReadOnlyProperty<AppCompatActivity, T> {

    /**
     * Only `onDestroy` does any work; the other overrides just call through to super.
     */
    private inner class BindingLifecycleObserver : DefaultLifecycleObserver {

        private val handler = Handler(Looper.getMainLooper())

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // release the binding once the destroy callback has finished
            handler.post { binding = null }
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

    }

    private val lifecycleObserver = BindingLifecycleObserver()

    /**
     * Null before the first read and again after the posted clear that follows destruction.
     */
    private var binding: T? = null

    private fun bindView(activity: Activity): T =
        DataBindingUtil.setContentView(activity, layoutRes)

    @MainThread
    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        // Returning the cached binding keeps `setContentView` from running twice on the same
        // activity.
        binding?.let { return it }
        thisRef.lifecycle.addObserver(lifecycleObserver)
        return bindView(thisRef).also {
            // The owner lets LiveData used in binding expressions update the views while the
            // activity is active.
            it.lifecycleOwner = thisRef
            binding = it
        }
    }
}
