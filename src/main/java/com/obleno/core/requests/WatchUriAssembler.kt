/*
 * Starts the advertising-settings and current-topics lookups concurrently, reads watch opportunity
 * info while they run, then hands everything to WatchUriBuilder on the main dispatcher.
 * coroutineScope makes assemble wait for both async children and cancels them if one fails.
 */
package com.obleno.core.requests

import android.net.Uri
import adrequest.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Gathers advertising settings, topics and watch opportunity info, then builds the URI on the main dispatcher.
 */
class WatchUriAssembler(
    private val watchManager: AdRequest,
    private val builder: Uri.Builder,
    private val listener: (Uri?) -> Unit
) {
    suspend fun assemble() = coroutineScope {
        val advertisingDeferred = async { AdvertisingSettingsFetcher().fetch() }
        val currentTopicsDeferred = async { com.obleno.core.requests.CurrentTopicsFetcher().fetch() }
        // This runs while both async lookups are in flight, so its time overlaps theirs.
        val (opportunityType, tapTapCapability) = watchManager.watchOpportunityInfo()
        val (adId, limitedAdTracking, ifaType) = advertisingDeferred.await()
        // The topics deferred is passed unawaited, and WatchUriBuilder awaits it itself.
        withContext(Dispatchers.Main) {
            WatchUriBuilder(
                watchManager,
                builder,
                adId,
                limitedAdTracking,
                ifaType,
                currentTopicsDeferred,
                opportunityType,
                tapTapCapability,
                listener
            ).build()
        }
    }
}
