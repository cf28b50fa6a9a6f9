package com.obleno.interactivead.internal.action

import android.app.Activity
import android.os.Bundle
import app.action.PermissionRegistry
import app.action.PermissionResultCallback
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The activity the permission actions ask their permissions from: it registers itself in
 * PermissionRegistry and hands every request result to its listeners, held weakly.
 */
class PermissionActivity : Activity() {
    val listenerList: MutableList<WeakReference<PermissionResultCallback>> = CopyOnWriteArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionRegistry.permissionActivity = this
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        listenerList.forEach { it.get()?.onRequestResult(requestCode, permissions, grantResults) }
    }
}
