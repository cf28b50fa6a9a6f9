/*
 * Declares a callback that takes ownership of Disposable resources handed to it.
 */
package com.renvolia.templateapp.view.view

import app.resource.Disposable
import app.resource.ResourceAcquirer

interface AcquirableCallback : ResourceAcquirer {
    override fun acquire(disposable: Disposable)
}
