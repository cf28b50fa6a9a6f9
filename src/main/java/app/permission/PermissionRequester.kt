package app.permission

import android.app.Activity

/**
 * PermissionRequester Interface
 *
 * Implemented when you wish to request a Permission Request.
 *
 * THE PERMISSION's MUST BE defined in Manifest.
 *
 */
interface PermissionRequester {
    fun requestPermission(activity: Activity, permissionRequest: PermissionRequest)
}
