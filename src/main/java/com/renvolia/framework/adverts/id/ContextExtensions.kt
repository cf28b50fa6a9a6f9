/*
 * Fetches Google advertising ID data on the IO dispatcher and delivers it to a callback on the
 * main dispatcher. No state is shared between calls, so each call starts its own coroutine and
 * performs a fresh lookup. The Context extensions forward their receiver as the context.
 */
package com.renvolia.framework.adverts.id

import android.content.Context
import app.logging3.w
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info as AdvertisingIdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun getAdvertisingId(
    context: Context,
    callback: (String) -> Unit
) {
    // The callback runs only after the IO block returns, so it is also reached when the lookup
    // throws.
    CoroutineScope(Dispatchers.Main).launch {
        var id = ""
        withContext(Dispatchers.IO) { try {
            // A null info or null id both become an empty string.
            id = AdvertisingIdClient.getAdvertisingIdInfo(context)?.id ?: ""
        } catch (e: Exception) {
            e.w(e, "Error obtain advertising id")
        } }
        callback(id)
    }
}

fun getAdvertisingInfo(
    context: Context,
    callback: (AdvertisingIdInfo?) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        var info: AdvertisingIdInfo? = null
        withContext(Dispatchers.IO) { try {
            // If the lookup throws, info stays null and the callback receives null.
            info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            e.w(e, "Error obtain advertising info")
        } }
        callback(info)
    }
}

fun Context.getGoogleAdvertisingId(callback: (String) -> Unit) = getAdvertisingId(this, callback)
fun Context.getGoogleAdvertisingInfo(callback: (AdvertisingIdInfo?) -> Unit) = getAdvertisingInfo(this, callback)

fun isAdTackingLimited(
    context: Context,
    callback: (Boolean) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        var value = false
        withContext(Dispatchers.IO) {
            try {
                // An error or missing info reports tracking as not limited.
                value = AdvertisingIdClient.getAdvertisingIdInfo(context)?.isLimitAdTrackingEnabled ?: false
            } catch (e: Exception) {
                e.w(e, "Error determine if ad tracking is limited")
            }
        }
        callback(value)
    }
}

fun Context.isGoogleAdTackingLimited(
    callback: (Boolean) -> Unit
) = isAdTackingLimited(this, callback)
