/*
 * Looks up the device advertising ID through Google Play services and returns null if that lookup
 * throws any exception.
 */
package com.obleno.core.a

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdFetcher(
    private val context: Context
) {

    fun fetchAdvertisingId(): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id
    } catch (exception: Exception) {
        null
    }
}
