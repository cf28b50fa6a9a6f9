/*
 * Lazily creates a LifecycleViewModel through Fragment.createViewModelLazy with the supplied
 * store, factory and extras producers, and caches the result. Each read of value attaches an
 * observer to the fragment's view lifecycle, so value must only be read while the fragment has a
 * view. When that lifecycle is destroyed and the fragment still has a view, the observer forwards
 * onViewCleared, unregisters itself and drops the cache.
 */
package com.renvolia.templateapp.core

import app.mvvm.LifecycleViewModel as AimViewModel
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class FragmentAIMViewModelLazy<VM : AimViewModel>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) : Lazy<VM> {
    private var cachedViewModel: VM? = null

    override val value: VM
        get() {
            val viewModel = cachedViewModel
            return if (viewModel == null) {
                fragment.createViewModelLazy(
                    viewModelClass,
                    storeProducer,
                    extrasProducer,
                    factoryProducer
                ).value.also {
                    cachedViewModel = it
                }
            } else {
                viewModel
            }.also {
                fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            }
        }

    override fun isInitialized(): Boolean = cachedViewModel != null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            // If the view is already gone, the observer stays registered and the cached instance
            // is kept.
            if (fragment.view != null) {
                cachedViewModel?.onViewCleared()
                owner.lifecycle.removeObserver(this)
                cachedViewModel = null
            }
        }
    }
}
