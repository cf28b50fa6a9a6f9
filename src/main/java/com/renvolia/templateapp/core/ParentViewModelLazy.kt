/*
 * Lazily creates a LifecycleViewModel in the ViewModelStore of a parent LifecycleViewModel, using
 * the current activity's default factory and extras, and caches it. Each read registers a listener
 * on the parent. The parent's onViewCleared is passed on to the child. The parent's onCleared
 * drops the cache, clears the parent's store and removes the listener in a later main-looper
 * message.
 */
package com.renvolia.templateapp.core

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import app.lifecycle2.ActivityLifecycleTracker
import app.mvvm.LifecycleListener
import app.mvvm.LifecycleViewModel
import kotlin.reflect.KClass

internal class ParentViewModelLazy<VM : LifecycleViewModel>(
    private val parentViewModel: LifecycleViewModel,
    private val viewModelClass: KClass<VM>
) : Lazy<VM> {

    private val handler = Handler(Looper.getMainLooper())

    private var viewModel: VM? = null

    private val viewModelListener = object : LifecycleListener {

        override fun onViewCleared() {
            viewModel?.onViewCleared()
        }

        override fun onCleared() {
            viewModel = null
            // Clearing the store calls onCleared on every ViewModel it holds, the cached child
            // included.
            parentViewModel.viewModelStore.clear()
            // Removal is deferred to a later main-thread message rather than done inside the
            // callback.
            handler.post {
                parentViewModel.removeLifeCycleListener(this)
            }
        }
    }

    override val value: VM
        get() {
            return (viewModel ?: run {
                // Needs the tracked activity to be a non-null AppCompatActivity; otherwise the
                // cast throws and the read fails.
                val currentActivity = ActivityLifecycleTracker.currentAIMActivity as AppCompatActivity
                // Removes any saved-state provider the activity holds under this class's canonical
                // name before the ViewModel is created.
                currentActivity.savedStateRegistry.unregisterSavedStateProvider(viewModelClass.java.canonicalName ?: "")
                ViewModelLazy(
                    viewModelClass = viewModelClass,
                    storeProducer = { parentViewModel.viewModelStore },
                    factoryProducer = { currentActivity.defaultViewModelProviderFactory },
                    extrasProducer = { currentActivity.defaultViewModelCreationExtras }
                ).value
            }).also {
                // Runs on every read, including reads served from the cache.
                parentViewModel.addLifeCycleListener(viewModelListener)
                viewModel = it
            }
        }

    override fun isInitialized(): Boolean = viewModel != null

}
