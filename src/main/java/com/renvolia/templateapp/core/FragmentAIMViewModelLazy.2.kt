package com.renvolia.templateapp.core

import app.mvvm.LifecycleViewModel as AIMViewModel
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.LazyThreadSafetyMode

/**
 * Returns a [Lazy] delegate to access an [AIMViewModel] scoped to this [Fragment]
 */
@MainThread
inline fun <reified VM : AIMViewModel> Fragment.aimViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // The owner is resolved once, on first use rather than when the delegate is made. NONE mode is
    // enough because access is main-thread only.
    val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }

    // If no factory is given, use the owner's default factory when it has one, otherwise this
    // fragment's.
    val factory = factoryProducer ?: {
        owner.let { viewModelStoreOwner ->
            (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    }
    return FragmentAIMViewModelLazy(
        this, VM::class,
        { owner.viewModelStore },
        factory
    ) {
        // Extras passed in win. Otherwise use the owner's default extras, or Empty if the owner
        // has no default factory.
        extrasProducer?.invoke() ?: owner.let { viewModelStoreOwner ->
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                viewModelStoreOwner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
