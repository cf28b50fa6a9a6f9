/*
 * Builds a lazy view-model delegate for a fragment. The owner, store, factory and creation extras
 * are deferred lambdas handed to FragmentAIMViewModelLazy.
 */
package com.renvolia.framework.mvvvm

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import base.BaseViewModel

@MainThread
inline fun <reified VM : BaseViewModel<*>> Fragment.aimViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // The owner is resolved once, on first use by any lambda below. NONE skips locking, matching
    // main-thread use.
    val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    val storeProducer: () -> ViewModelStore = { owner.viewModelStore }
    // With no explicit factory, the owner's default factory is used, falling back to this
    // fragment's.
    val factory: () -> ViewModelProvider.Factory = factoryProducer ?: {
        val owner1: ViewModelStoreOwner = owner
        (owner1 as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: this.defaultViewModelProviderFactory
    }
    // Extras come from the given producer, then the owner's defaults, else empty.
    val extras: () -> CreationExtras = {
        extrasProducer?.invoke()
            ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
    return FragmentAIMViewModelLazy(this, VM::class, storeProducer, factory, extras)
}
