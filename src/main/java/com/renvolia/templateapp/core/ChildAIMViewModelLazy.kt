package com.renvolia.templateapp.core

import app.mvvm.LifecycleViewModel as AimViewModel
import app.mvvm.LifecycleListener as CleanupListener
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import kotlin.reflect.KClass
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker

/**
 * ChildAIMViewModelLazy creates a child ViewModel instance lazily and ties its life cycle to a parent ViewModel.
 */
class ChildAIMViewModelLazy<VM : AimViewModel>(
    private val parentViewModel: AimViewModel,   // The parent ViewModel.
    private val viewModelClass: KClass<VM> // The KClass instance of child ViewModel Class.
) : Lazy<VM> {
    /**
     * Null until the first read, and again after the parent view model is cleared.
     */
    private var cachedViewModel: VM? = null // The instance of ViewModel
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Returns true if a cached ViewModel instance exists, else false.
     */
    override fun isInitialized(): Boolean = cachedViewModel != null

    /**
     * @property value returns the ViewModel Instance.
     */
    override val value: VM
        get() {
            //Check if ViewModel instance exists.
            val viewModel = cachedViewModel
                //If ViewModel instance does not exist then we create a new instance of ViewModel.
                ?: (ActivityTracker.currentAIMActivity as AppCompatActivity).let {
                    // Throws if the current tracked activity is null or not an AppCompatActivity.
                    val savedStateRegistry = it.savedStateRegistry
                    // Remove any provider registered under the class key before creating the ViewModel.
                    savedStateRegistry.unregisterSavedStateProvider(
                        viewModelClass.java.canonicalName ?: ""
                    )

                    //Creating new instance for ViewModel of corresponding Activity
                    ViewModelLazy(
                        viewModelClass,
                        { parentViewModel.viewModelStore },
                        { it.defaultViewModelProviderFactory },
                        { it.defaultViewModelCreationExtras }
                    ).value
                }

            //We add our cleaning code which will be executed when the parent ViewModel is cleared.
            parentViewModel.addLifeCycleListener(cleanupListener)
            //Caching Fresh ViewModel Instance.
            cachedViewModel = viewModel
            // The listener is re-added on every read, so the parent may be asked to register it
            // more than once.
            return viewModel
        }

    /**
     * Clears the child ViewModel together with the parent ViewModel and forwards view clearing.
     */
    private val cleanupListener: CleanupListener = object : CleanupListener {
        // The child is cleared when its parent is cleared, and the cached reference is dropped.
        override fun onCleared() {
            cachedViewModel = null

            // Drop the entries kept in the parent's ViewModelStore.
            parentViewModel.viewModelStore.clear()
            // Removal is posted to the main looper rather than done directly, so the listener is
            // not removed from inside its own callback.
            handler.post {
                parentViewModel.removeLifeCycleListener(this)
            }
        }

        // View clearing is only forwarded; the child instance stays cached.
        override fun onViewCleared() {
            cachedViewModel?.onViewCleared()
        }
    }
}
