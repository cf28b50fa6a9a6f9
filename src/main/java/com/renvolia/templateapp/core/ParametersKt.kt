/*
 * Expands #NAME# placeholders in a string or URL with runtime values from TemplateAppCore, the
 * device, LocationRepository and the current area. It also checks whether a service class resolves
 * through the package manager. applyDynamicParameters chains literal replacements and ends with
 * applyCurrentAreaParams; missing values become empty strings, or 0.0 for coordinates.
 */
package com.renvolia.templateapp.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import device.getAndroidID
import app.location4.LocationRepository
import app.util.getVersionName
import java.net.URL

fun String.applyCurrentAreaParams(): String {
    // With no current area the string comes back unchanged, so area placeholders stay in it
    // literally. #AREAVALUE# never matches inside #AREAVALUE2#.
    return TemplateAppCore.getCurrentArea()?.run {
        replace("#AREANAME#", name ?: "")
            .replace("#AREAVALUE#", value ?: "")
            .replace("#AREAVALUE2#", value2 ?: "")
    } ?: this
}

fun String.applyDynamicParameters(): String {
    return replace("#PLATFORM#", "android")
        .replace("#DEVICEID#", TemplateAppCore.context?.getAndroidID() ?: "")
        .replace("#UNIXTIMESTAMP#", (System.currentTimeMillis() / 1000).toString())
        .replace("#APPVERSION#", TemplateAppCore.context?.getVersionName() ?: "")
        .replace("#ADVERTISINGID#", TemplateAppCore.getGoogleAdvertisingId() ?: "")
        .replace("#LONG#", (LocationRepository.location.value?.longitude ?: 0.0).toString())
        .replace("#LAT#", (LocationRepository.location.value?.latitude ?: 0.0).toString())
        .replace("#CONSENTSTRING#", TemplateAppCore.consentString ?: "")
        .replace("#USERID#", TemplateAppCore.loggedInUserId ?: "")
        .replace("#ASID#", TemplateAppCore.loggedInUserId ?: "")
        .applyCurrentAreaParams()
}

fun Context.isServiceAvailable(clazz: Class<*>): Boolean {

    val pm = packageManager

    val explicitIntent = Intent(this, clazz)
    // Below API 33 the int-flag overload is used with MATCH_DEFAULT_ONLY; from API 33 the
    // ResolveInfoFlags overload is used with no flags.
    val services = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        pm.queryIntentServices(
            explicitIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
    } else {
        pm.queryIntentServices(
            explicitIntent,
            PackageManager.ResolveInfoFlags.of(0L)
        )
    }

    // True if at least one service matches the explicit intent for clazz.
    return services.isNotEmpty()

}

/**
 * Returns a String, not a URL.
 */
fun URL.applyDynamicParameters(): String {
    return toString().applyDynamicParameters()
}
