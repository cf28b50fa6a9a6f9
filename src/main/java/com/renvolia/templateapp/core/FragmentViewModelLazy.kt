package com.renvolia.templateapp.core

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.mvvm.LifecycleViewModel
import kotlin.reflect.KClass

/**
 * Lazy viewModel holder, this executes when `aimViewModels<VM>()` is read to create the viewModel the first time.
 */
internal class FragmentViewModelLazy<VM : LifecycleViewModel>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) : Lazy<VM> {

    /**
     * Cached viewModel
     */
    private var viewModel: VM? = null

    // Clears view callbacks and the cache when the fragment's view lifecycle is destroyed. It
    // returns early while the view is already gone, so the observer stays attached in that case.
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            if (fragment.view == null) return
            viewModel?.onViewCleared()
            owner.lifecycle.removeObserver(this)
            viewModel = null
        }
    }

    /**
     * Get viewModel
     *
     * If the viewModel is not found in the cache, then it will create. Subscribe view model lifecycle
     *
     * @return instance of [VM]
     */
    override val value: VM
        get() {
            // Uses the cached instance when present; otherwise the store, factory and extras
            // producers are run only now.
            val viewModel = viewModel ?: fragment.createViewModelLazy(
                viewModelClass = viewModelClass,
                storeProducer = storeProducer,
                extrasProducer = extrasProducer,
                factoryProducer = factoryProducer
            ).value

            this.viewModel = viewModel

            // subscribe viewModel lifecycle
            fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            return viewModel
        }

    override fun isInitialized(): Boolean = viewModel != null

}
