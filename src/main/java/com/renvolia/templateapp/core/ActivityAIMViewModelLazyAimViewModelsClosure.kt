/*
 * Function object that returns the activity it was constructed with each time it is invoked.
 */
package com.renvolia.templateapp.core

import androidx.appcompat.app.AppCompatActivity

class ActivityAIMViewModelLazyAimViewModelsClosure(private val activity: AppCompatActivity) : () -> AppCompatActivity {
    override fun invoke(): AppCompatActivity {
        return activity
    }
}
