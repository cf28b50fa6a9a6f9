package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks of the ad SDK. The app can withhold a permission from the SDK with
 * [setPermissionStatus]; a withheld permission checks as [PERMISSION_WITHHELD] whatever Android says.
 */
object PermissionChecker {

    /** checkSelfPermission's result for a permission the app withheld from the SDK. */
    const val PERMISSION_WITHHELD = 10001

    private val statuses = HashMap<String, Boolean>()

    /** Allows (true) or withholds (false) the permission for the SDK. */
    fun setPermissionStatus(permission: String, status: Boolean) {
        statuses[permission] = status
    }

    /** Whether the SDK may use the permission; true unless the app withheld it. */
    fun getPermissionStatus(permission: String): Boolean = statuses[permission] ?: true

    /** PackageManager.PERMISSION_GRANTED (0), PERMISSION_DENIED (-1) or [PERMISSION_WITHHELD]. */
    fun checkSelfPermission(context: Context, permission: String): Int =
        if (!getPermissionStatus(permission)) PERMISSION_WITHHELD
        else ContextCompat.checkSelfPermission(context, permission)

    fun isGranted(result: Int): Boolean = result == PackageManager.PERMISSION_GRANTED

    fun checkIfAnyLocationPermissionIsGranted(context: Context): Boolean =
        isGranted(checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) ||
            isGranted(checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION))
}
