/*
 * Wraps PackageManager lookups that take typed flag objects, and reverse geocoding that answers
 * through a listener, so callers can pass plain Int flags and a Kotlin lambda.
 */
package app.geo

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder

object GeoPackageUtils {
    fun getApplicationInfo(
        packageManager: PackageManager,
        packageName: String,
        flags: Int,
    ): ApplicationInfo {
        // The flags object is built from a long bit mask, so the Int flags are widened to Long
        // first.
        val infoFlags = PackageManager.ApplicationInfoFlags.of(flags.toLong())
        // An unknown package name makes PackageManager throw NameNotFoundException, which reaches
        // the caller unhandled.
        return packageManager.getApplicationInfo(packageName, infoFlags)
    }

    fun getPackageInfo(
        packageManager: PackageManager,
        packageName: String,
        flags: Int,
    ): PackageInfo {
        val infoFlags = PackageManager.PackageInfoFlags.of(flags.toLong())
        return packageManager.getPackageInfo(packageName, infoFlags)
    }

    fun geocodeLocation(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double,
        maxResults: Int,
        onResult: (List<Address>) -> Unit,
    ) {
        // Returns at once; onResult runs later with the found addresses, or with an empty list
        // when the geocoder reports an error.
        geocoder.getFromLocation(latitude, longitude, maxResults, GeocodeListenerAdapter(onResult))
    }
}
