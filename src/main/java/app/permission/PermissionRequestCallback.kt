package app.permission

/**
 * PermissionRequestCallback implementation when a grant request returns either success or fail.
 */
interface PermissionRequestCallback {
    fun onPermissionRequestComplete(granted: Boolean)
}
