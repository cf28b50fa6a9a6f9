/*
 * Combines area selection events with resource acquisition, so one callback both receives the
 * chosen area and takes ownership of disposables.
 */
package com.renvolia.templateapp.view.view

import app.startup.area.AreaAdapter
import com.renvolia.templateapp.core.startup.Startup
import app.resource.Disposable
import app.resource.ResourceAcquirer

interface AreaSelectionCallback : AreaAdapter.AreaSelectionListener, ResourceAcquirer {
    override fun acquire(disposable: Disposable)
    override fun onAreaSelected(area: Startup.Area)
}
