/*
 * Function object that supplies the activity's default ViewModelProvider.Factory on each
 * invocation, for use as a factory producer.
 */
package com.renvolia.templateapp.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityAIMViewModelLazyAimViewModelsFactoryPromiseClosure(private val activity: AppCompatActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory

}
