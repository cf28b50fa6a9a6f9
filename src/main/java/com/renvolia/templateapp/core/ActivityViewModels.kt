package com.renvolia.templateapp.core

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import app.mvvm.LifecycleViewModel

/**
 * View model lazy scoped to this activity, with the activity's default factory (the form
 * ScheduleActivity and NewsActivity write out with ActivityViewModelLazy).
 */
@MainThread
internal inline fun <reified VM : LifecycleViewModel> AppCompatActivity.activityViewModels(): Lazy<VM> =
    ActivityViewModelLazy(this, VM::class, null) { defaultViewModelProviderFactory }
