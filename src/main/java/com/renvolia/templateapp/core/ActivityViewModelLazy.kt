/*
 * Lazily gets a LifecycleViewModel from the activity's ViewModelStore through the library
 * ViewModelLazy, caches it, and attaches a lifecycle observer to the activity on every read of
 * value. When the activity is destroyed, the observer calls onViewCleared only for a configuration
 * change, then detaches itself and drops the cache, so the next read looks the instance up in the
 * store again.
 */
package com.renvolia.templateapp.core

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.mvvm.LifecycleViewModel
import kotlin.reflect.KClass

internal class ActivityViewModelLazy<VM : LifecycleViewModel>(
    private val activity: AppCompatActivity,
    private val viewModelClass: KClass<VM>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    private var viewModel: VM? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            // onViewCleared runs only when the activity will be recreated and the ViewModel stays
            // in its store; a finishing destroy skips it.
            if (activity.isChangingConfigurations) {
                viewModel?.onViewCleared()
            }
            owner.lifecycle.removeObserver(this)
            // With the cache empty, isInitialized turns false and the next read goes back to the
            // store, which returns the retained instance after a configuration change.
            viewModel = null
        }
    }

    override val value: VM
        get() {
            return (viewModel
                ?: ViewModelLazy(
                    viewModelClass = viewModelClass,
                    storeProducer = { activity.viewModelStore },
                    factoryProducer = factoryProducer,
                    extrasProducer = { extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras }
                ).value).also {
                viewModel = it
                // Runs on every read, including reads served from the cache.
                activity.lifecycle.addObserver(lifecycleObserver)
            }
        }

    override fun isInitialized(): Boolean = viewModel != null

}
