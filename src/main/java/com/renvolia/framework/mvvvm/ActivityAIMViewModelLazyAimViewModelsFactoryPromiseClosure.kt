/*
 * Wraps an activity as a factory producer that returns the activity's default view model provider
 * factory on each call.
 */
package com.renvolia.framework.mvvvm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityAIMViewModelLazyAimViewModelsFactoryPromiseClosure(private val activity: AppCompatActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
