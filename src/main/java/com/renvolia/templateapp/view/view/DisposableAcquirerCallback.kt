/*
 * Declares a callback that takes ownership of Disposable resources.
 */
package com.renvolia.templateapp.view.view

import app.resource.Disposable
import app.resource.ResourceAcquirer

interface DisposableAcquirerCallback : ResourceAcquirer {
    override fun acquire(disposable: Disposable)
}
