/*
 * Finds the device's advertising ID, its limit-tracking flag and where the ID came from. It tries
 * Google Play services first, then the Amazon secure settings, then a random UUID made once per
 * process. getAdvertisingSettingsWithIfaType runs the lookup on an IO coroutine, stores the result
 * in the shared fields under lock, and then calls back on the main dispatcher. The other entry
 * points wrap it as a callback or a suspend call, or, in start, write the cache again before
 * passing the values on. cachedAdvertising reads the same fields under lock and returns the
 * defaults until a lookup has finished.
 */
package com.ad.core

import android.provider.Settings
import lorveno.AdSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdvertisementSettings {
    data class Advertising(
        val id: String,
        val isLimitedAdTracking: Boolean,
        val ifaType: IfaType
    )

    /**
     * Shared cache that is empty until a lookup finishes; it is written by the lookup and by start
     * and read by cachedAdvertising, always under lock.
     */
    private var advertisingId: String = ""
    private var limitAdTracking: Boolean = false
    private var ifaType: IfaType = IfaType.UNKNOWN
    private val lock = Any()
    /**
     * Created at most once, so every fallback in a process gets the same random ID.
     */
    private val localAdvertisingIdLazy = lazy { UUID.randomUUID().toString() }
    /**
     * The lookup below never chooses HUAWEI.
     */
    enum class IfaType(val rawValue: String) {
        UNKNOWN("unknown"),
        RANDOM("random"),
        GOOGLE_PLAY_SERVICES("androidGMS"),
        AMAZON_DEVICE("fireOS"),
        HUAWEI("harmonyOS")
    }
 /**
  * Returns null when AdSdk has no application context; it has no Amazon or random fallback, and
  * any exception from the client reaches the caller.
  */
 suspend fun getAdvertisingIdSync(): String? =
                            AdSdk.applicationContext?.let{
                                withContext(Dispatchers.IO) {
                                    AdvertisingIdClient.getAdvertisingIdInfo(it).id
                                }
                            }

    fun getAdvertisingSettings(completionBlock: (String, Boolean) -> Unit) {
        getAdvertisingSettingsWithIfaType { advertisingID, isLimitedAdTracking, _ ->
            completionBlock(advertisingID, isLimitedAdTracking)
        }
    }
     /**
      * Suspends until the lookup's callback, run on the main dispatcher, supplies the result.
      */
     suspend fun getAdvertisingSettingsSuspendable(): Advertising =
        suspendCoroutine { cont ->
            getAdvertisingSettingsWithIfaType { adId, isLimitedAdTracking, ifaType ->
                cont.resume(
                    Advertising(
                        id = adId,
                        isLimitedAdTracking = isLimitedAdTracking,
                        ifaType = ifaType
                    )
                )
            }
        }
    fun getAdvertisingSettingsWithIfaType(completionBlock: (String, Boolean, IfaType) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
                // These defaults stay when there is no application context, so the callback then
                // gets an empty ID, false and UNKNOWN.
                var tempAdvertisingId = ""
                var tempLimitAdTracking = false
                var tempIfaType: IfaType = IfaType.UNKNOWN
                AdSdk.applicationContext?.let { appContext ->
                    try {
                        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                        tempLimitAdTracking = advertisingIdInfo.isLimitAdTrackingEnabled
                        tempAdvertisingId = advertisingIdInfo.id ?: ""
                        // Set only after both values are read, so a failing Play services call
                        // leaves the source unchanged and lets the Amazon branch run.
                        tempIfaType = IfaType.GOOGLE_PLAY_SERVICES
                    } catch (_: Exception) { }
                    //If available, use Amazon's advertising data method
                    try {
                        if (tempIfaType != IfaType.GOOGLE_PLAY_SERVICES) {
                            // A nonzero setting means tracking is limited; a missing setting
                            // throws SettingNotFoundException, which skips the rest of this block
                            // and keeps the earlier source.
                            tempLimitAdTracking =
                                Settings.Secure.getInt(
                                    appContext.contentResolver,
                                    "limit_ad_tracking"
                                ) != 0
                            tempAdvertisingId =
                                Settings.Secure.getString(
                                    appContext.contentResolver,
                                    "advertising_id"
                                )
                            tempIfaType = IfaType.AMAZON_DEVICE
                        }
                    } catch (exception: Settings.SettingNotFoundException) {
                        //we catch and continue to fall back exceptions
                    }
                    //If no advertising ID was found, fall back to a local random UUID
                    if (tempAdvertisingId.isEmpty()) {
                        // Example: Play services fails and the Amazon settings are missing, so the
                        // ID is still empty; it becomes the per-process UUID with source RANDOM,
                        // and limit tracking stays false.
                        tempAdvertisingId = localAdvertisingIdLazy.value
                        tempIfaType = IfaType.RANDOM
                    }
                }
                // All three fields change inside one lock, so cachedAdvertising never returns a
                // mix of old and new values.
                synchronized(lock) {
                    advertisingId = tempAdvertisingId
                    limitAdTracking = tempLimitAdTracking
                    ifaType = tempIfaType
                }
                // The cache is written before the callback, so cachedAdvertising already sees
                // these values when completionBlock runs.
                withContext(Dispatchers.Main) {
                    completionBlock(tempAdvertisingId, tempLimitAdTracking, tempIfaType)
                }
        }
    }

    val cachedAdvertising: Advertising get() {
        synchronized(lock) { //Read and Create a copy in a thread safe manner
            return Advertising(advertisingId, limitAdTracking, ifaType)
        }
    }

    /**
     * Writes the same values into the cache a second time, on the main dispatcher, before handing
     * them to completionBlock.
     */
    fun start(completionBlock: (String, Boolean, IfaType) -> Unit) {
        getAdvertisingSettingsWithIfaType { id, ltat, ifaType ->
            synchronized(lock) { //Update the cached values in a thread safe manner
                advertisingId = id
                limitAdTracking = ltat
                AdvertisementSettings.ifaType = ifaType
            }
            completionBlock(id, ltat, ifaType)
        }
    }
}
