/*
 * Singleton that asks the system for runtime permissions on behalf of an activity and reports the
 * outcome through the request's callback. requestPermission registers this object with the
 * request's lifecycle manager, then either reports success at once when everything is already
 * granted, or stores the request as pending and starts the system request.
 * onRequestPermissionsResult takes the pending request and looks at the first denied permission.
 * It either reports failure or shows a rationale dialog, whose positive button starts
 * requestPermission again. Dialog theme and button color are shared settings changed through the
 * two setters at the end.
 */
package app.permissions2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.logging3.info
import app.permission.PermissionRationaleText
import app.permission.PermissionRequest
import app.permission.PermissionRequestCallback
import app.permission.PermissionRequester as PermissionRequestHandler
import app.lifecycle.LifecycleCallbacks
import app.resources.StringRes

object PermissionRequester : PermissionRequestHandler, LifecycleCallbacks {

    /**
     * Results carrying any other request code belong to someone else and are ignored by
     * onRequestPermissionsResult.
     */
    private const val REQUEST_CODE = 789

    @StyleRes
    private var rationaleDialogStyle: Int = android.R.style.Theme_DeviceDefault_Light_Dialog_Alert

    private var alertDialogButtonColor: Int? = null

    /**
     * Only one request is held; a later requestPermission call that needs the system dialog
     * replaces it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null

    override fun requestPermission(activity: Activity, permissionRequest: PermissionRequest) {
        info(this, "requestPermission " + permissionRequest)
        // Runs on every call, including the repeat call made from the rationale dialog, and before
        // any permission check.
        permissionRequest.appLifecycleManager.addActivityLifeCycleCallback(this)
        if (!activity.hasAllPermissions(permissionRequest.permissions)) {
            // Stored before the system request so that the result handler can find it when the
            // answer arrives.
            pendingPermissionRequest = permissionRequest
            ActivityCompat.requestPermissions(
                activity, permissionRequest.permissions.toTypedArray(), REQUEST_CODE
            )
        } else {
            // Nothing is pending in this case; the callback gets true without any system dialog.
            permissionRequest.callback?.onPermissionRequestComplete(true)
        }
    }

    override fun onRequestPermissionsResult(
        activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {

        info(this, "onRequestPermissionsResult permissions :- ${permissions.joinToString(",")} results :- ${grantResults.joinToString(",")}")
        if (requestCode != REQUEST_CODE) return
        // Cleared before the results are examined, so a second result with the same code and no
        // new request returns here.
        val permissionRequest = pendingPermissionRequest ?: return
        pendingPermissionRequest = null
        // Only the first non-granted entry decides the outcome. With permissions [A, B] and
        // results [GRANTED, DENIED], index 1 is examined. If there is no rationale text, or the
        // system says no rationale should be shown, the callback gets false. Otherwise the dialog
        // appears and the callback waits for the user's choice.
        grantResults.forEachIndexed { idx, result ->
            if (result == android.content.pm.PackageManager.PERMISSION_GRANTED) return@forEachIndexed
            val rational = permissionRequest.permissionsRational
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[idx]) || rational == null) {
                permissionRequest.callback?.onPermissionRequestComplete(false)
                return
            }
            showPermissionRationale(activity, rational, permissionRequest.callback, permissionRequest)
            return
        }
        // Reached only when no entry was denied.
        permissionRequest.callback?.onPermissionRequestComplete(true)
    }


    /**
     * Returns false at the first permission that is not granted; an empty list gives true.
     */
    private fun Context.hasAllPermissions(permissions: List<String>): Boolean {
        for (p in permissions) {
            if (android.content.pm.PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    this, p
                )
            ) {
                return false
            }
        }
        return true
    }

    private fun showPermissionRationale(
        activity: Activity,
        rationalText: PermissionRationaleText,
        callback: PermissionRequestCallback?,
        permissionRequest: PermissionRequest
    ) {
        info(this, "showPermissionRationale $permissionRequest")
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(activity, rationaleDialogStyle)
        )
        builder.setTitle(StringRes.app_name)
        // Not cancelable, so the dialog closes only through one of its two buttons, and each
        // button leads to a callback result or a new request.
        builder.setCancelable(false)
        builder.setMessage(rationalText.permissionRational)
        builder.setPositiveButton(rationalText.permissionRationalPositiveText) { di, i ->
            onRationalePositive(activity, permissionRequest, di, i)
        }
        builder.setNegativeButton(rationalText.permissionRationalNegativeText) { di, i ->
            onRationaleNegative(callback, di, i)
        }
        val dialog = builder.create()
        dialog.show()
        // Buttons are styled after show(), because AlertDialog creates its buttons only when the
        // dialog is shown; without a color set, the default look stays.
        alertDialogButtonColor?.let { color ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
                setBackgroundColor(activity.getColor(android.R.color.transparent))
            }?.setTextColor(color)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.apply {
                setBackgroundColor(activity.getColor(android.R.color.transparent))
            }?.setTextColor(color)
        }
    }

    private fun onRationalePositive(
        activity: Activity,
        permissionRequest: PermissionRequest,
        di: DialogInterface,
        i: Int
    ) {
        // Goes through the full request path again. If the permission is still denied and a
        // rationale still applies, the dialog is shown once more.
        requestPermission(activity, permissionRequest)
        di.dismiss()
    }

    private fun onRationaleNegative(
        callback: PermissionRequestCallback?,
        di: DialogInterface,
        i: Int
    ) {
        // Declining the rationale ends the request with false.
        callback?.onPermissionRequestComplete(false)
        di.dismiss()
    }

    /**
     * Applies to every rationale dialog shown after this call, for all requests, since the object
     * is a singleton.
     */
    fun setAlertDialogButtonColor(color: Int) {
        alertDialogButtonColor = color
    }

    /**
     * Used as the theme wrapper for rationale dialogs created after this call.
     */
    fun setRationaleDialogStyle(@StyleRes dialogStyleRes: Int) {
        rationaleDialogStyle = dialogStyleRes
    }
}
