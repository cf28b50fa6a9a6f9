/*
 * Asks the user for runtime permissions listed in the action's PermissionParams, using one
 * PermissionActivity shared through PermissionRegistry. start maps each listed name to a Manifest
 * permission and keeps those still denied. It then registers the handle under its requestCode and
 * either uses the live activity or launches a new one. When an activity is available,
 * onActivityCreated filters the pending list and either sends the user to the app settings screen
 * or asks the system. onRequestResult then tracks GRANTED or DENIED for each permission. After
 * registration, the action ends with logActionDidFinish followed by release, which unregisters the
 * handle and closes the activity once no handle is waiting.
 */
package app.action

import lorveno.AdSdk
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.obleno.interactivead.internal.action.PermissionActivity
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.PermissionParams
import com.obleno.interactivead.o.InteractiveTrackingKey
import permission.PermissionChecker
import java.lang.ref.WeakReference

internal class ListenerHandle(actionTypeData: ActionTypeData) : InteractiveAction, PermissionRequestListener, PermissionResultCallback {
    /**
     * Held weakly, so every event call is skipped once the listener has been collected.
     */
    override var listener: WeakReference<ActionListener>? = null

    override val actionTypeData: ActionTypeData = actionTypeData
    /**
     * Taken from a shared counter, so handles made between resets get distinct codes such as 0, 1
     * and 2; release sets the counter back to 0 once no handle is registered.
     */
    private val requestCode: Int = PermissionRegistry.count++
    private val pendingPermissions = ArrayList<String>()

    /**
     * Undoes what start and onActivityCreated registered, both in the registry map and in the
     * activity's weak listener list.
     */
    fun release() {
        PermissionRegistry.permissionActivityListenerMap.remove(requestCode)
        PermissionRegistry.permissionActivity?.let {
            it.listenerList.removeAll { listenerRef -> listenerRef.get() == this }
        }
        // Only the last registered handle resets the shared flag and counter and finishes the
        // activity, so other waiting handles keep it open.
        if (PermissionRegistry.permissionActivityListenerMap.isEmpty()) {
            PermissionRegistry.activityIsCreating = false
            PermissionRegistry.count = 0
            PermissionRegistry.permissionActivity?.finish()
        }
    }

    //MARK: - InteractiveAction

    override fun start() {
        // Params of another type or a missing application context both end below as ERROR without
        // any request.
        val params = actionTypeData.params as? PermissionParams
        val context = AdSdk.applicationContext
        var didFail = false
        if (params != null && context != null) {
            params.list?.forEach {
                // Names without a mapping are dropped silently; for example, the list ["camera",
                // "foo"] yields only CAMERA.
                val permission = when (it) {
                    "contacts" -> Manifest.permission.WRITE_CONTACTS
                    "calendar" -> Manifest.permission.WRITE_CALENDAR
                    "location_advanced" -> Manifest.permission.ACCESS_FINE_LOCATION
                    "location" -> Manifest.permission.ACCESS_COARSE_LOCATION
                    "camera" -> Manifest.permission.CAMERA
                    "phone" -> Manifest.permission.CALL_PHONE
                    "phone_state" -> Manifest.permission.READ_PHONE_STATE
                    "microphone" -> Manifest.permission.RECORD_AUDIO
                    "storage" -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                    else -> null
                }

                if (permission != null
                        && PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    pendingPermissions.add(permission)
                }
            }
            // There are three cases: an open activity is used at once, a new activity is launched
            // if none is being created, or the handle just waits for one that is already being
            // created.
            if (pendingPermissions.isNotEmpty()) {
                val permissionActivity = PermissionRegistry.permissionActivity
                if (permissionActivity != null && !permissionActivity.isFinishing) {
                    PermissionRegistry.permissionActivityListenerMap[requestCode] = this
                    this.onActivityCreated()
                } else if (!PermissionRegistry.activityIsCreating) {
                    PermissionRegistry.permissionActivityListenerMap[requestCode] = this
                    PermissionRegistry.activityIsCreating = true

                    val intent = Intent(context, PermissionActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    // Another handle already launched the activity, so this one waits in the map
                    // until the registry setter calls onActivityCreated.
                    PermissionRegistry.permissionActivityListenerMap[requestCode] = this
                }
            } else {
                // Nothing is pending, whether the list was empty, unmapped or already fully
                // granted, so the action ends as ERROR.
                didFail = true
            }
        } else {
            didFail = true
        }
        if (didFail) {
            listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.ERROR)
            listener?.get()?.logActionDidFinish(this)
        }
    }

    //MARK: PermissionRequestListener
    override fun onActivityCreated() {
        // Does nothing while no activity is set, which includes the registry setter running with
        // null.
        PermissionRegistry.permissionActivity?.let {
            it.listenerList.add(WeakReference(this))
            val permissionsTemp = pendingPermissions.toList()
            val permissionsToRequest = ArrayList<String>()
            permissionsTemp.forEach { permission ->
                if (PermissionChecker.getPermissionStatus(permission)) {
                    permissionsToRequest.add(permission)
                }
            }
            // With nothing left to ask, the action finishes without a tracked event and
            // unregisters.
            if (permissionsToRequest.isEmpty()) {
                listener?.get()?.logActionDidFinish(this)
                release()
            } else {
                permissionsToRequest.forEach { permission ->
                    if (permission in requestedPermissions && !ActivityCompat.shouldShowRequestPermissionRationale(it, permission)) {
                        // A permission asked for before that has no rationale to show was denied
                        // for good, so the user is sent to this app's settings screen. The whole
                        // action then ends without a system request for any permission.
                        listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.SEND_TO_SETTINGS)
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,Uri.parse("package:" + AdSdk.applicationContext?.packageName))
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AdSdk.applicationContext?.let { it.startActivity(intent) }
                        listener?.get()?.logActionDidFinish(this)
                        release()

                        return
                    }
                }
                // These are recorded before asking, so a later request for the same permission can
                // take the settings branch above.
                requestedPermissions.addAll(permissionsToRequest)
                // The system answer comes back through onRequestResult tagged with this handle's
                // requestCode.
                ActivityCompat.requestPermissions(it, permissionsToRequest.toTypedArray(), requestCode)
            }
        }
    }

    override fun onRequestResult(permissionRequestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Each handle acts only on results that carry its own requestCode.
        if (permissionRequestCode == requestCode) {
            for (i in permissions.indices) {
                val keyValues = HashMap<String, String>()
                // A fresh map is built for each permission, so each tracked event carries the name
                // of that permission only.
                keyValues["aw_0_awz.permission"] = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        listener?.get()?.actionTrackEvent(this,
                            InteractiveTrackingKey.GRANTED,keyValues)
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    listener?.get()?.actionTrackEvent(this,
                            InteractiveTrackingKey.DENIED,keyValues)
                }
            }
            // Once every entry is tracked, the action finishes and unregisters, which may close
            // the shared activity.
            listener?.get()?.logActionDidFinish(this)
            release()
        }
    }

    companion object {
        /** The permissions this process has asked the system for. */
        private val requestedPermissions = HashSet<String>()
    }
}
