/*
 * Lazily gets a fragment's lifecycle view model from the caller's store, factory and extras via
 * createViewModelLazy, and ties the cached instance to the fragment's view lifecycle. Each read
 * registers one observer on the view lifecycle. When the view is destroyed, the observer signals
 * onViewCleared, unregisters itself and drops the cache, so the next read fetches again.
 */
package com.renvolia.framework.mvvvm

import app.mvvm.LifecycleViewModel as AIMViewModel
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class FragmentAIMViewModelLazy<VM : AIMViewModel>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) : Lazy<VM> {
    private var viewModel: VM? = null

    override fun isInitialized() = viewModel != null

    override val value: VM
        get() {
            var temp: VM? = viewModel
            if (temp == null) {
                temp = fragment.createViewModelLazy(
                    viewModelClass,
                    storeProducer,
                    extrasProducer,
                    factoryProducer
                ).value
            }
            viewModel = temp
            // Reading value requires an existing view, since viewLifecycleOwner throws when the
            // fragment has none.
            fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            return temp
        }

    private val lifecycleObserver = object : DefaultLifecycleObserver {

        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            val viewLifeCycleOwner = fragment.view
            // With no view, the observer stays registered and the cached instance is kept.
            if (viewLifeCycleOwner != null) {
                viewModel?.onViewCleared()
                owner.lifecycle.removeObserver(this)
                viewModel = null
            }

        }

    }

}
