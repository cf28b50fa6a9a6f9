/*
 * Lazily provides a lifecycle view model kept in a parent view model's own store, so the child
 * lives and is cleared with the parent. Creation uses the currently tracked activity's default
 * factory and extras. When no activity is tracked, a plain no-argument factory is used instead. A
 * listener registered on the parent forwards onViewCleared to the child. On clear, it empties the
 * parent's store and later unregisters itself.
 */
package com.renvolia.framework.mvvvm

import app.mvvm.LifecycleViewModel as AIMViewModel
import app.mvvm.LifecycleListener as LifeCycleListener
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import kotlin.reflect.KClass

class ChildAIMViewModelLazy<VM : AIMViewModel>(
    private val parentViewModel: AIMViewModel,
    private val viewModelClass: KClass<VM>
) : Lazy<VM> {

    private var viewModel: VM? = null

    override fun isInitialized() = viewModel != null

    override val value: VM
        get() {
            var temp: VM? = viewModel
            if (temp == null) {
                // This is null when no activity is currently tracked, and then the block below is
                // skipped.
                val activity = ActivityTracker.currentAIMActivity as AppCompatActivity?
                if (activity != null) {
                    // Remove any saved state provider registered under the view model's class name
                    activity.savedStateRegistry.unregisterSavedStateProvider(viewModelClass.java.canonicalName ?: "")
                    // The store comes from the parent, and only the factory and extras come from
                    // the activity.
                    temp = ViewModelLazy(
                        viewModelClass,
                        { parentViewModel.viewModelStore },
                        { activity.defaultViewModelProviderFactory },
                        { activity.defaultViewModelCreationExtras }
                    ).value
                }
            }
            parentViewModel.addLifeCycleListener(listener)
            viewModel = temp
            // This is reached only when no activity is tracked, and NewInstanceFactory needs a
            // public no-argument constructor.
            if (temp == null) {
                temp = ViewModelProvider(
                    parentViewModel.viewModelStore,
                    ViewModelProvider.NewInstanceFactory(),
                    CreationExtras.Empty).get(viewModelClass.java)
                viewModel = temp
            }
            return temp!!
        }

    private val handler = Handler(Looper.getMainLooper())

    private val listener = object : LifeCycleListener {
        override fun onCleared() {
            viewModel = null
            // Clearing the store clears every view model kept in it, including this child.
            parentViewModel.viewModelStore.clear()
            // The removal is posted to the main looper, so it runs after onCleared returns.
            handler.post {
                unregisterListener(this@ChildAIMViewModelLazy, this)
            }
        }

        override fun onViewCleared() {
            viewModel?.onViewCleared()
        }

        private fun unregisterListener(lazy: ChildAIMViewModelLazy<*>, listener: LifeCycleListener) {
            lazy.parentViewModel.removeLifeCycleListener(listener)
        }
    }

}
