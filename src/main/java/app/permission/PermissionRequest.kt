/*
 * Bundles the lifecycle manager, the permission names, an optional rationale and an optional
 * callback into one value for PermissionRequester.requestPermission. toString lists all four
 * fields under its own label.
 */
package app.permission

import app.lifecycle.AppLifecycleManager

/**
 * Holder class to hold permissions send to request permissions.
 */
data class PermissionRequest(
    val appLifecycleManager: AppLifecycleManager,
    val permissions: List<String>,
    val permissionsRational: PermissionRationalText? = null,
    val callback: PermissionRequestCallback?
) {
    override fun toString(): String =
        "AIMPermissionRequest(appLifecycleManager=$appLifecycleManager, permissions=$permissions, " +
            "permissionsRational=$permissionsRational, callback=$callback)"
}
