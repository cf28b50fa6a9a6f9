/*
 * Combines web link selection with resource acquisition, so one callback receives the chosen link
 * and owns disposables.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.startup.Startup
import app.resource.Disposable
import app.resource.ResourceAcquirer
import app.web.WebLinksAdapter

interface WebLinkCallback : WebLinksAdapter.WebLinkListener, ResourceAcquirer {
    override fun acquire(disposable: Disposable)
    override fun onWebLinkSelected(link: Startup.Station.Link)
}
