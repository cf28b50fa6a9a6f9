/*
 * A ResourceAcquirer that adds nothing but re-declaring acquire.
 */
package com.renvolia.templateapp.view.view

import app.resource.Disposable
import app.resource.ResourceAcquirer

interface DisposeOnlyCallback : ResourceAcquirer {
    override fun acquire(disposable: Disposable)
}
