/*
 * Lazily gets an activity-scoped lifecycle view model through ViewModelLazy and ties the cached
 * instance to the activity's lifecycle. Each read fetches the instance from the activity's view
 * model store when the cache is empty, then registers one observer. On destroy, the observer
 * unregisters itself and drops the cache.
 */
package com.renvolia.framework.mvvvm

import app.mvvm.LifecycleViewModel as AIMViewModel
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ActivityAIMViewModelLazy<VM : AIMViewModel>(
    private val activity: AppCompatActivity,
    private val viewModelClass: KClass<VM>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    private var viewModel: VM? = null

    override fun isInitialized() = viewModel != null

    override val value: VM
        get() {
            var temp: VM? = viewModel
            if (temp == null) {
                temp = ViewModelLazy(
                    viewModelClass,
                    { activity.viewModelStore },
                    factoryProducer,
                    { extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras }
                )
                    .value
            }
            viewModel = temp
            // This runs on every read, and the same observer object is passed each time.
            activity.lifecycle.addObserver(lifecycleObserver)
            return temp
        }

    private val lifecycleObserver = object : DefaultLifecycleObserver {

        @MainThread
        override fun onDestroy(owner: LifecycleOwner) {
            // Only a configuration change, not a final finish, tells the view model that its view
            // went away.
            if (activity.isChangingConfigurations) {
                viewModel?.onViewCleared()
            }
            owner.lifecycle.removeObserver(this)
            viewModel = null
        }

    }

}
