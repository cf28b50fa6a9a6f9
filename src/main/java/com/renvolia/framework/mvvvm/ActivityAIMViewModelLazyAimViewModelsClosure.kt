/*
 * Wraps an activity as a function that returns that same activity each time it is called.
 */
package com.renvolia.framework.mvvvm

import androidx.appcompat.app.AppCompatActivity

class ActivityAIMViewModelLazyAimViewModelsClosure(private val activity: AppCompatActivity) : () -> AppCompatActivity {
    override fun invoke(): AppCompatActivity = activity
}
