/*
 * Lazily obtains a LifecycleViewModel from the activity's ViewModelStore, using the given extras
 * or the activity's default extras, and caches it. Each read of value registers an observer on the
 * activity lifecycle. On destroy, that observer calls onViewCleared only while the activity is
 * changing configurations. It then unregisters and drops the cache, so the next read fetches from
 * the store again.
 */
package com.renvolia.templateapp.core

import app.mvvm.LifecycleViewModel as AimViewModel
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal class ActivityAIMViewModelLazy<VM : AimViewModel>(
    private val activity: AppCompatActivity,
    private val viewModelClass: KClass<VM>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cachedViewModel: VM? = null

    override val value: VM
        get() {
            val viewModel = cachedViewModel ?: run {
                val storePromise = { activity.viewModelStore }
                val extrasPromise = { extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras }
                ViewModelLazy(viewModelClass, storePromise, factoryProducer, extrasPromise).value
            }
            cachedViewModel = viewModel
            // This runs on every read of value, not only the first, and adds the same observer
            // object each time.
            activity.lifecycle.addObserver(lifecycleObserver)
            return viewModel
        }

    override fun isInitialized(): Boolean = cachedViewModel != null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            // When the activity is recreated for a configuration change, only the view is cleared.
            if (activity.isChangingConfigurations) {
                cachedViewModel?.onViewCleared()
            }
            owner.lifecycle.removeObserver(this)
            // After destroy, isInitialized returns false even though the store may still hold the
            // instance.
            cachedViewModel = null
        }
    }

}
