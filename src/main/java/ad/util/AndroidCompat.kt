/*
 * Chooses on each call between the API level 33 route through SdkCompat and the older
 * PackageManager and Geocoder methods, by comparing Build.VERSION.SDK_INT with TIRAMISU. Each
 * function is static for Java callers and returns the same type on both branches.
 */
package ad.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.geo.GeoPackageUtils as SdkCompat
import com.obleno.common.callbacks.AddressListCallback
import kotlin.coroutines.suspendCoroutine

/**
Wrapper of API added in API level 33 (Android Version 13 Tiramisu)
Allowing backward compatibility
 */
object AndroidCompat {

    @JvmStatic
    fun getApplicationInfo(packageManager: PackageManager, packageName: String, flags: Int): ApplicationInfo =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> SdkCompat.getApplicationInfo(packageManager, packageName, flags)
            else -> packageManager.getApplicationInfo(packageName, flags)
        }

    /**
     * On API 33 and up the coroutine suspends until the continuation passed to AddressListCallback
     * is resumed; older devices call the blocking lookup directly and map a null result to an
     * empty list.
     */
    @JvmStatic
    suspend fun getFromLocation(geocoder: Geocoder, latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                suspendCoroutine { cont ->
                    SdkCompat.geocodeLocation(geocoder, latitude, longitude, maxResults, AddressListCallback(cont))
                }
            else -> geocoder.getFromLocation(latitude, longitude, maxResults) ?: emptyList()
        }

    @JvmStatic
    fun getPackageInfo(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> SdkCompat.getPackageInfo(packageManager, packageName, flags)
            else -> packageManager.getPackageInfo(packageName, flags)
        }
}
