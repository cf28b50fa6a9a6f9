package app.action

/**
 * Told when the shared PermissionActivity is there to ask for permissions.
 */
internal interface PermissionRequestListener {
    fun onActivityCreated()
}
