/*
 * Holds the permission state that all ListenerHandle instances in the process share: the single
 * PermissionActivity, handles waiting for it keyed by request code, the request-code counter, and
 * a flag that is set while the activity is being launched.
 */
package app.action

import com.obleno.interactivead.internal.action.PermissionActivity
import java.util.concurrent.ConcurrentHashMap

internal object PermissionRegistry {
    internal var activityIsCreating: Boolean = false
    internal var permissionActivityListenerMap: ConcurrentHashMap<Int, PermissionRequestListener> = ConcurrentHashMap<Int, PermissionRequestListener>()
    var count: Int = 0
    internal var permissionActivity: PermissionActivity? = null
        set(value) {
            // Any assignment, null included, clears the launching flag and calls onActivityCreated
            // on every waiting handle.
            field = value
            activityIsCreating = false
            permissionActivityListenerMap.values.forEach { it.onActivityCreated() }
        }
}
