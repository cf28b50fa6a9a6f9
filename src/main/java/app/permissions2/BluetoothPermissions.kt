/*
 * Pairs of Context extensions that, for one permission each, report whether the permission is
 * granted at runtime and whether the app's own manifest requests it. Every extension delegates to
 * one of the two top-level helpers at the bottom: hasPermission asks ContextCompat for the current
 * grant state, and permissionExistsInManifest reads the app's package info. The two questions are
 * independent, so a permission can be listed in the manifest and still not be granted.
 */
package app.permissions2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

fun Context.hasBluetoothPermission() = hasPermission(this, Manifest.permission.BLUETOOTH)
fun Context.bluetoothPermissionExistsInManifest() = permissionExistsInManifest(this, Manifest.permission.BLUETOOTH)

fun Context.hasCoarseLocationPermission() = hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
fun Context.coarseLocationPermissionExistsInManifest() = permissionExistsInManifest(this, Manifest.permission.ACCESS_COARSE_LOCATION)

fun Context.hasFineLocationPermission() = hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
fun Context.fineLocationPermissionExistsInManifest() = permissionExistsInManifest(this, Manifest.permission.ACCESS_FINE_LOCATION)


/**
 * Callers must be on API 29 (Q) or later, as the annotation requires.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun Context.hasBackgroundLocationPermission() = hasPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
@RequiresApi(Build.VERSION_CODES.Q)
fun Context.backgroundLocationPermissionExistsInManifest() = permissionExistsInManifest(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

/**
 * Restricted to API 34 (UPSIDE_DOWN_CAKE); the permission is named by its literal string instead
 * of a Manifest constant.
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
fun Context.hasForegroundServiceLocationPermission() = hasPermission(this, "android.permission.FOREGROUND_SERVICE_LOCATION")




fun Context.hasRecordAudioPermission() = hasPermission(this, Manifest.permission.RECORD_AUDIO)
fun Context.recordAudioPermissionExistsInManifest() = permissionExistsInManifest(this, Manifest.permission.RECORD_AUDIO)

fun Context.hasReadExtAudioPermission() = hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
fun Context.readExtAudioPermissionExistsInManifest() = permissionExistsInManifest(this, Manifest.permission.READ_EXTERNAL_STORAGE)

fun Context.hasWriteExtStoragePermission() = hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
fun Context.writeExtStoragePermissionExistsInManifest() = permissionExistsInManifest(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)




/**
 * Loads this app's own PackageInfo with GET_PERMISSIONS and looks for an exact string match in
 * requestedPermissions. That array is null when the manifest requests nothing, which the elvis
 * turns into false, so both "not listed" and "no permissions at all" give false.
 */
fun permissionExistsInManifest(context: Context, permission: String): Boolean {
    val packageManager: PackageManager = context.packageManager
    return try {
        val packageInfo = packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_PERMISSIONS
        )
        packageInfo.requestedPermissions?.contains(permission) ?: false
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false // Package not found, so permission doesn't exist in manifest
    }
}

/**
 * True only when the result equals PERMISSION_GRANTED; any other state, such as denied, gives
 * false. It never consults the manifest, and it accepts any permission string.
 */
fun hasPermission(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED
}
