package com.renvolia.templateapp.core

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.mvvm.LifecycleViewModel

/**
 * Builds a view model lazy for this fragment. The owner defaults to the fragment itself, and the
 * factory and extras fall back to the owner's defaults.
 */
@MainThread
internal inline fun <reified VM : LifecycleViewModel> Fragment.aimViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {

    // When we create the ViewModelLazy, we pass in the ViewModelStoreOwner to be
    // used *later*. This allows ViewModelLazy to control _when_ the ViewModelStoreOwner
    // is actually retrieved while still allowing ViewModelProvider to re-retrieve it
    // per created ViewModel.
    val ownerProducerLazy = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    return FragmentViewModelLazy(
        this,
        VM::class,
        { ownerProducerLazy.value.viewModelStore },
        factoryProducer ?: {
            // An owner with its own default factory supplies it; otherwise the fragment's default
            // factory is used.
            val owner = ownerProducerLazy.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                defaultViewModelProviderFactory
        },
        {
            (extrasProducer?.invoke()) ?: run {
                val owner = ownerProducerLazy.value
                return@run if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
    )
}
