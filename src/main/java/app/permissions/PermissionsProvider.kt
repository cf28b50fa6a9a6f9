/*
 * Builds a fixed-length status string with one character per entry of checkedPermissions, in list
 * order. '1' means granted or a found service, '0' means denied or absent, and 'N' means an
 * unknown microphone service type or a checker result of 10001. 'C' covers everything else.
 * Standard permissions are checked only when the manifest requests a permission whose name
 * contains the checked one, ignoring case. With no application context, unreadable package info or
 * no requested permissions, the whole string is 'C'.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.obleno.common.Utils
import ad.util.AndroidCompat
import lorveno.AdSdk
import permission.PermissionChecker
import java.util.Locale

object PermissionsProvider {
    // this list defines the order of the permissions in the final string
    // the final string will have this order of the permissions status
    private val checkedPermissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        "", // empty entry, always reported as '1'
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.CAMERA,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE,
        "", // empty entry, always reported as '1'
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
        } else {
            // ACTIVITY_RECOGNITION exists from API 29; below that the Google Play services
            // permission name is checked in the same position.
            Manifest.permission.ACTIVITY_RECOGNITION
        },
        "com.obleno.foreground.service",
        "com.obleno.foreground.service.microphone"
    )

    /**
     * Special entries are matched by name first; all other entries go through the manifest search
     * and PermissionChecker.
     */
    private fun getPermissionStatus(context: Context, packageInfo: PackageInfo, permission: String): Char =
        when (permission) {
            "" -> {
                '1'
            }
            "com.obleno.foreground.service" -> {
                if (Utils.hasAForegroundService(context)) '1' else '0'
            }
            "com.obleno.foreground.service.microphone" -> {
                // A null answer from Utils gives 'N'.
                Utils.hasAForegroundServiceOfTypeMicrophone(context)?.let { typeMicrophone ->
                    if (typeMicrophone) '1' else '0'
                } ?: 'N'
            }
            else -> {
                (packageInfo.requestedPermissions ?: arrayOf()).forEach { permissionName ->
                    if (permissionName.lowercase(Locale.ROOT).contains(
                            permission.lowercase(Locale.ROOT)
                        )
                    ) {
                        // This return leaves getPermissionStatus itself, since forEach is inline,
                        // so the first matching requested name decides. The check still uses the
                        // name from checkedPermissions, not the matched one. PermissionChecker
                        // results of 0 and -1 follow PackageManager's granted and denied values.
                        return when (PermissionChecker.checkSelfPermission(context, permission)) {
                            0 -> '1'
                            -1 -> '0'
                            10001 -> 'N'
                            else -> 'C' // UNKNOWN CASE
                        }
                    }
                }

                'C'
            }
        }

    fun getOblenoPermissionsString(): String {
        // Every position starts as 'C', so positions not filled by a status check stay 'C'.
        val returnedPermissions = CharArray(checkedPermissions.size) { 'C' }

        // Without an application context the result is 14 'C' characters.
        AdSdk.applicationContext?.run {
            try {
                val permissionsInfo = AndroidCompat.getPackageInfo(
                    packageManager,
                    packageName,
                    PackageManager.GET_PERMISSIONS
                )

                // When the manifest requests nothing, even the fixed '1' entries stay 'C'.
                if (permissionsInfo.requestedPermissions != null) {
                    (checkedPermissions.indices).forEach {
                        returnedPermissions[it] =
                            getPermissionStatus(this, permissionsInfo, checkedPermissions[it])
                    }
                }
            } catch (e: Exception) {
                // package info could not be read, do nothing
            }
        }
        // The string always has one character for each of the 14 entries, including the fifth and
        // eleventh fixed entries.
        return String(returnedPermissions)
    }
}
