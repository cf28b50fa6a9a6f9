/*
 * Declares a callback for the schedule detail pager that takes ownership of Disposables.
 */
package com.renvolia.templateapp.view.view

import app.resource.Disposable
import app.resource.ResourceAcquirer

interface ScheduleDetailCallback : ResourceAcquirer {
    override fun acquire(disposable: Disposable)
}
