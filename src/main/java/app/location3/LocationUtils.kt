/*
 * Reads location and country facts from system services: whether the GPS and network location
 * providers exist or are switched on, and a two-letter country code. The Context extensions only
 * pass a provider name on to the two shared helpers.
 */
package app.location3

import android.content.Context
import android.location.LocationManager
import android.telephony.TelephonyManager
import java.util.Locale

fun Context.countryCode(): String = getCountryCode(this)

// the SIM country is preferred, then the network country, else the locale country
fun getCountryCode(context: Context): String {
    // The locale country is the fallback, and only a telephony code of exactly two characters
    // replaces it. For example, SIM "" and network "de" give "de", while SIM "fr" wins over any
    // network value.
    var countryCode = Locale.getDefault().country
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val simCountry = telephonyManager.simCountryIso
    if (simCountry != null && simCountry.length == 2) { // SIM country code is available
        countryCode = simCountry
    } else {
        val networkCountry = telephonyManager.networkCountryIso
        if (networkCountry != null && networkCountry.length == 2) { // network country code is available
            countryCode = networkCountry
        }
    }
    return countryCode
}


fun Context.deviceHasNetworkLocationProvider(): Boolean =
    deviceHasLocationProvider(this, LocationManager.NETWORK_PROVIDER)

fun Context.deviceHasGPSLocationProvider(): Boolean =
    deviceHasLocationProvider(this, LocationManager.GPS_PROVIDER)

fun Context.isNetworkLocationProviderEnabled(): Boolean =
    isLocationProviderEnabled(this, LocationManager.NETWORK_PROVIDER)

fun Context.isGPSLocationProviderEnabled(): Boolean =
    isLocationProviderEnabled(this, LocationManager.GPS_PROVIDER)


fun deviceHasLocationProvider(
    context: Context,
    provider: String
): Boolean {
    // getProvider returns null for a provider the device lacks, and a missing LocationManager also
    // counts as absent.
    val manager = context.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager?
    val foundProvider = manager?.getProvider(provider)
    return foundProvider != null
}

fun isLocationProviderEnabled(
    context: Context,
    provider: String
): Boolean {
    // Unlike deviceHasLocationProvider, this reflects whether the provider is currently switched
    // on; with no manager the answer is false.
    val manager = context.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager?
    return manager?.isProviderEnabled(provider) ?: false
}
