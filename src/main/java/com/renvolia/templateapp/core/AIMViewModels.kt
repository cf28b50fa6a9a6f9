/*
 * Resolves a LifecycleViewModel for a BaseAdapter, storing it in the adapter's own view model
 * store while using the factory and creation extras of the activity that ActivityLifecycleTracker
 * reports as current. The reified inline form supplies the class, and the two-argument function
 * does the work.
 */
package com.renvolia.templateapp.core

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.adapters.AdapterResources.BaseAdapter
import app.lifecycle2.ActivityLifecycleTracker
import app.mvvm.LifecycleViewModel
import kotlin.reflect.KClass

@MainThread
inline fun <reified VM : LifecycleViewModel> BaseAdapter<*>.aimViewModels(): VM {
    return recyclerViewAdapterAIMViewModelLazy(
        this,
        VM::class
    )
}

fun <VM : LifecycleViewModel> recyclerViewAdapterAIMViewModelLazy(
    adapter: BaseAdapter<*>,
    viewModelClass: KClass<VM>
): VM {
    // The non-null cast throws if no activity is tracked or it is not an AppCompatActivity, so
    // this must be called while one is current.
    val activity = ActivityLifecycleTracker.currentAIMActivity as AppCompatActivity
    // Release any saved state provider still registered under the view model's class name
    activity.savedStateRegistry.unregisterSavedStateProvider(viewModelClass.java.canonicalName ?: "")
    // Because the store is the adapter's, repeated calls with the same class return the instance
    // already held there.
    return ViewModelProvider(
        adapter.viewModelStore,
        activity.defaultViewModelProviderFactory,
        activity.defaultViewModelCreationExtras
    ).get(viewModelClass.java)
}

/** The adapter's own form, as the adapters call it from inside. */
@JvmName("recyclerViewAdapterAIMViewModelLazyOf")
fun <VM : LifecycleViewModel> BaseAdapter<*>.recyclerViewAdapterAIMViewModelLazy(viewModelClass: KClass<VM>): VM =
    recyclerViewAdapterAIMViewModelLazy(this, viewModelClass)
