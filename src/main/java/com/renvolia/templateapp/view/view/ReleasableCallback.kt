/*
 * Declares a callback that accepts Disposable resources to release later.
 */
package com.renvolia.templateapp.view.view

import app.resource.Disposable
import app.resource.ResourceAcquirer

interface ReleasableCallback : ResourceAcquirer {
    override fun acquire(disposable: Disposable)
}
