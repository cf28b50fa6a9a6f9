package app.action

/**
 * Receives the results of the PermissionActivity's permission requests, by request code.
 */
interface PermissionResultCallback {
    fun onRequestResult(permissionRequestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
