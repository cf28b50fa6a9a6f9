/*
 * Joins the schedule adapter's callback with resource acquisition, so one object handles episode
 * events and owns disposables.
 */
package com.renvolia.templateapp.view.view

import schedule2.EpisodeCatchupAdapter
import app.resource.Disposable
import app.resource.ResourceAcquirer

interface EventCallback : EpisodeCatchupAdapter.ScheduleCallback, ResourceAcquirer {
    override fun acquire(disposable: Disposable)
}
