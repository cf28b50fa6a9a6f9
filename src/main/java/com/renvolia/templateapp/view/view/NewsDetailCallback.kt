package com.renvolia.templateapp.view.view

import app.resource.Disposable
import app.resource.ResourceAcquirer

interface NewsDetailCallback : ResourceAcquirer {
    override fun acquire(disposable: Disposable)
}
