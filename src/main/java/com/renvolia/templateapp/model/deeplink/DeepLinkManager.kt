/*
 * Builds shareable Firebase Dynamic Links for stations and on-demand items, and captures incoming
 * links from launch intents so that playback can start later. Sharing runs through these steps: a
 * generate call, checks on the TemplateAppCore config and the app's base URL string, a long link
 * with an optional fallback, and then asynchronous shortening, with the result delivered through
 * DynamicLinkCallback. Incoming intents pass through parsePotentialDeeplink, which stores the
 * resolved URI in the shared deepLink field through setLink. handleAnyDeepLinkPlayAction later
 * reads that field, starts playback and clears it. The same query keys are used to write links and
 * to read them back, so both sides must stay in step.
 */
package com.renvolia.templateapp.model.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.renvolia.framework.mvvvm.view.DialogHelper
import com.renvolia.framework.player.MediaPlaylist
import app.resources4.AppManager as App
import app.resources4.StringResourceIds as TemplateStringIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import app.logging3.Logger

object DeepLinkManager {

    /**
     * Adapts the Tasks failure callback to BooleanCallback: a failed dynamic-link lookup is logged
     * as a warning and reported as false, and deepLink keeps whatever value it had.
     */
    class DynamicLinkFailureListener(private val callback: BooleanCallback) : OnFailureListener {
        override fun onFailure(e: Exception) {
            Logger.w(this, e, "getDynamicLink:onFailure")
            callback.onComplete(false)
        }
    }

    /**
     * Every false result in this object comes with a null link. A true result carries the short
     * URL or, when shortening did not produce one, the long URL.
     */
    interface DynamicLinkCallback {
        fun onComplete(success: Boolean, dynamicLink: String?)
    }

    interface PlayCallback {
        /**
         * odItem defaults to null, so the failure paths call onPlay(false) without an item.
         */
        fun onPlay(success: Boolean, odItem: ODItem? = null)
    }

    interface BooleanCallback {
        fun onComplete(success: Boolean)
    }

    /**
     * Generated links carry these keys, and resolveAndPlayOdContentFromDeepLink and
     * deepLinkStationId read them back. Renaming a key stops links that were already shared from
     * resolving.
     */
    const val QUERY_KEY_STATION_ID = "stationId"
    const val QUERY_KEY_FEATURE_ID = "featureId"
    const val QUERY_KEY_FEED_ID = "feedId"
    const val QUERY_KEY_ITEM_ID = "itemId"
    const val QUERY_KEY_SCHEDULE_SERIES_ID = "seriesId"
    const val QUERY_KEY_SCHEDULE_EPISODE_ID = "episode"

    /**
     * Holds the pending incoming link. Only setLink and clearLink write it, and null means there
     * is nothing to act on.
     */
    var deepLink: DeepLink? = null
        private set

    fun hasLink() = deepLink != null

    /**
     * Reads the stationId key from the pending link, or is null when no link is pending.
     */
    val deepLinkStationId get() = deepLink?.getQueryValueFor(QUERY_KEY_STATION_ID)

    val dynamicLink get() = TemplateAppCore.getDynamicLink()

    fun clearLink() {
        Logger.d(this, "clearLink()")
        deepLink = null
    }

    /**
     * True only when the config's domain prefix is non-empty. A null config and an empty prefix
     * both count as not populated.
     */
    fun dynamicLinkPopulated() = !dynamicLink?.domainPrefix.isNullOrEmpty()

    /**
     * Needs a populated config, an iOS bundle id, a base URL and a domain prefix. If any is
     * missing, the callback gets (false, null) synchronously and no dialog appears. The deep link
     * has the form baseUrl/<content type>/<action>?stationId=…, where the path segments are
     * appended unencoded and the query value is percent-encoded.
     */
    fun generateStationDynamicLink(activity: Activity, station: Startup.Station, callback: DynamicLinkCallback) {

        // Check dynamic link populated correctly in Startup manifest
        if (!dynamicLinkPopulated()) {
            Logger.e(this, "Startup dynamic link object not incorrectly populated")
            callback.onComplete(false, null)
            return
        }

        // Check ios bundle id
        val iosBundleId = TemplateAppCore.iOSBundleId
        // Check base url
        val baseUrl = getBaseUrl()
        // Check domain prefix
        val domainPrefix = getDomainPrefix()

        // Each missing value is logged on its own before the single failure callback, so one run
        // reports every gap.
        if (iosBundleId.isNullOrEmpty() || baseUrl.isNullOrEmpty() || domainPrefix.isNullOrEmpty()) {
            if (iosBundleId.isNullOrEmpty()) Logger.e(this, "iOSBundleId is empty")
            if (baseUrl.isNullOrEmpty()) Logger.e(this, "baseUrl is empty")
            if (domainPrefix.isNullOrEmpty()) Logger.e(this, "domainPrefix is empty")
            callback.onComplete(false, null)
            return
        }

        // Compile deep link
        val deepLink = Uri.parse(baseUrl)
                .buildUpon()
                .appendEncodedPath(DeepLinkContentType.STATION.toString())
                .appendEncodedPath(DeepLinkActionType.PLAY.toString())
                .appendQueryParameter(QUERY_KEY_STATION_ID, station.stationId) // Required value
                .build()

        // Build dynamic link
        val dynamicLinkResult = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink).setDomainUriPrefix(domainPrefix)
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder(activity.packageName).build())
                .setIosParameters(DynamicLink.IosParameters.Builder(iosBundleId).build())
                .buildDynamicLink()

        // Determine fallback in case user doesn't have app installed
        val fallbackUrl: String? = station.hQStream ?: getFallbackUrl()

        // The fallback is added to the long link as an ofl query parameter. When station.hQStream
        // is null and no fallback is configured, the long link goes out without it.
        val uriBuilder = dynamicLinkResult.uri.buildUpon()
        val longDynamicLinkOutput = if (fallbackUrl != null) {
            uriBuilder.appendQueryParameter("ofl", fallbackUrl).build().toString()
        } else {
            uriBuilder.build().toString()
        }

        // The dialog is shown only after all synchronous checks pass, and the completion listener
        // cancels it, so it covers just the shortening request.
        val progressDialog = DialogHelper.dialog(activity, "Processing...")
        progressDialog.show()

        // The long link is kept as a string so the same text can be sent for shortening and also
        // returned as the fallback result.
        val longDynamicLinkInput = Uri.parse(longDynamicLinkOutput)

        // Shorten the link
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(longDynamicLinkInput).buildShortDynamicLink()
                .addOnCompleteListener { task ->
                    if (activity.isDestroyed) return@addOnCompleteListener
                    // If the activity is already destroyed, the listener returns above this line,
                    // so the dialog is not cancelled and the callback is not invoked.
                    progressDialog.cancel()
                    var isSuccess = false
                    var dynamicLink: String? = null
                    // A short link is accepted only when the task succeeded, its result is
                    // non-null and the short link itself is non-null. Any other outcome leaves
                    // isSuccess false.
                    if (task.isSuccessful) {
                        // Check the result before assuming success
                        if (task.result != null) {
                            Logger.d(DeepLinkManager, "Dynamic link successfully created")
                            val shortLink = task.result.shortLink
                            if (shortLink != null) {
                                isSuccess = true
                                dynamicLink = shortLink.toString()
                            }
                        } else {
                            Logger.e(this, "There was a problem generating the dynamic link, task result null")
                        }
                    } else {
                        task.exception?.let {
                            Logger.e(this, it, "There was a problem generating the dynamic link")
                        } ?: Logger.e(this, "There was a problem generating the dynamic link")
                    }
                    // Fall back to the long link when no short link is available
                    if (isSuccess) {
                        callback.onComplete(true, dynamicLink)
                    } else {
                        // When shortening does not succeed, the callback still reports true and
                        // hands back the long link, so any caller that gets this far receives a
                        // link it can use.
                        callback.onComplete(true, longDynamicLinkOutput)
                    }
                }
    }

    /**
     * Feature and feed ids come from the item, but the station id comes from
     * TemplateAppCore.currentStation. If any of the three is null or empty, the callback gets
     * (false, null) and the builder is never reached.
     */
    fun generateOdDynamicLink(activity: Activity, item: ODItem, callback: DynamicLinkCallback) {
        val feature = item.feature.id
        val feed = item.feed.id
        val station = TemplateAppCore.currentStation?.stationId
        if (feature.isNullOrEmpty() || feed.isNullOrEmpty() || station.isNullOrEmpty()) {
            callback.onComplete(false, null)
        } else {
            buildOdDynamicLink(activity, station, feature, feed, item, callback)
        }
    }

    /**
     * Follows the same steps as generateStationDynamicLink but writes an ON_DEMAND path and four
     * query values. It also requires a non-empty item.guid, which becomes itemId and is later
     * matched in resolveAndPlayOdContentFromDeepLink.
     */
    private fun buildOdDynamicLink(activity: Activity, stationId: String, featureId: String, feedId: String, item: ODItem, callback: DynamicLinkCallback) {

        // Check dynamic link populated correctly in Startup manifest
        if (!dynamicLinkPopulated() || item.guid.isNullOrEmpty()) {
            if (!dynamicLinkPopulated()) Logger.e(this, "Startup dynamic link object not incorrectly populated")
            if (item.guid.isNullOrEmpty()) Logger.e(this, "ODItem guid is empty")
            callback.onComplete(false, null)
            return
        }

        // Check ios bundle id
        val iosBundleId = TemplateAppCore.iOSBundleId
        // Check base url
        val baseUrl = getBaseUrl()
        // Check domain prefix
        val domainPrefix = getDomainPrefix()

        // Checked after the guid, so a config problem and a missing guid can both be logged in
        // separate runs, while each run still ends in a single (false, null).
        if (iosBundleId.isNullOrEmpty() || baseUrl.isNullOrEmpty() || domainPrefix.isNullOrEmpty()) {
            if (iosBundleId.isNullOrEmpty()) Logger.e(this, "iOSBundleId is empty")
            if (baseUrl.isNullOrEmpty()) Logger.e(this, "baseUrl is empty")
            if (domainPrefix.isNullOrEmpty()) Logger.e(this, "domainPrefix is empty")
            callback.onComplete(false, null)
            return
        }

        // Compile deep link
        val deepLink = Uri.parse(baseUrl)
                .buildUpon()
                .appendEncodedPath(DeepLinkContentType.ON_DEMAND.toString()) // Required value
                .appendEncodedPath(DeepLinkActionType.PLAY.toString()) // Required value
                .appendQueryParameter(QUERY_KEY_STATION_ID, stationId) // Required value
                .appendQueryParameter(QUERY_KEY_FEATURE_ID, featureId) // Required value
                .appendQueryParameter(QUERY_KEY_FEED_ID, feedId) // Required value
                .appendQueryParameter(QUERY_KEY_ITEM_ID, item.guid) // Required value
                .build()

        // Build dynamic link
        val dynamicLinkResult = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink).setDomainUriPrefix(domainPrefix)
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder(activity.packageName).build())
                .setIosParameters(DynamicLink.IosParameters.Builder(iosBundleId).build())
                .buildDynamicLink()

        // Determine fallback in case user doesn't have app installed
        val fallbackUrl = item.rssItem?.link
                ?: (item.sourceForService as MediaPlaylist.ServiceSource?)?.theHqStream?.mediaUrl
                ?: getFallbackUrl()

        // The fallback is chosen in this order: the RSS item link, then the HQ stream URL of the
        // item's service source, then the configured fallback. The cast requires sourceForService
        // to be null or a MediaPlaylist.ServiceSource.
        val uriBuilder = dynamicLinkResult.uri.buildUpon()
        val longDynamicLinkOutput = if (fallbackUrl != null) {
            uriBuilder.appendQueryParameter("ofl", fallbackUrl).build().toString()
        } else {
            uriBuilder.build().toString()
        }

        val progressDialog = DialogHelper.dialog(activity, "Processing...")
        progressDialog.show()

        val longDynamicLinkInput = Uri.parse(longDynamicLinkOutput)

        // Shorten the link
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(longDynamicLinkInput).buildShortDynamicLink()
                .addOnCompleteListener { task ->
                    if (activity.isDestroyed) return@addOnCompleteListener
                    progressDialog.cancel()
                    var isSuccess = false
                    var dynamicLink: String? = null
                    if (task.isSuccessful) {
                        // Check the result before assuming success
                        if (task.result != null) {
                            Logger.d(DeepLinkManager, "Dynamic link successfully created")
                            val shortLink = task.result.shortLink
                            if (shortLink != null) {
                                isSuccess = true
                                dynamicLink = shortLink.toString()
                            }
                        } else {
                            Logger.e(this, "There was a problem generating the dynamic link, task result null")
                        }
                    } else {
                        task.exception?.let {
                            Logger.e(this, it, "There was a problem generating the dynamic link")
                        } ?: Logger.e(this, "There was a problem generating the dynamic link")
                    }
                    // Fall back to the long link when no short link is available
                    if (isSuccess) {
                        callback.onComplete(true, dynamicLink)
                    } else {
                        callback.onComplete(true, longDynamicLinkOutput)
                    }
                }
    }

    /**
     * Acts on the pending link only when its action is PLAY; with no pending link, or any other
     * action, the result is onPlay(false). On-demand links resolve asynchronously and the link is
     * cleared inside the callback, so it stays pending until that finishes. Other content types
     * clear the link at once and play the current station.
     */
    fun handleAnyDeepLinkPlayAction(deepLinkPlayCallback: PlayCallback) {
        deepLink?.run {
            if (actionType != DeepLinkActionType.PLAY) {
                deepLinkPlayCallback.onPlay(false)
            } else {
                Logger.i(this, "Attempting to begin playback of deep link content")
                if (contentType == DeepLinkContentType.ON_DEMAND) {
                    // onPlay receives true even when resolution found no item, so callers must
                    // check odItem for null.
                    resolveAndPlayOdContentFromDeepLink(this) { odItem ->
                        clearLink()
                        deepLinkPlayCallback.onPlay(true, odItem)
                    }
                } else {
                    clearLink()
                    // If currentStation is null, this safe call yields null, which makes the whole
                    // run block null. The elvis below then also calls onPlay(false), after the
                    // link has already been cleared.
                    TemplateAppCore.currentStation?.play()
                }
            }
        } ?: deepLinkPlayCallback.onPlay(false)
    }

    /**
     * With no intent data, the callback gets false at once. Without usable Play services, the raw
     * URI is stored directly. Otherwise Firebase is asked to unwrap the intent, with listeners
     * bound to the activity, and the Tasks API removes those listeners when the activity stops.
     */
    fun parsePotentialDeeplink(activity: Activity, intent: Intent, callback: BooleanCallback) {
        val data = intent.data
        if (data == null) {
            callback.onComplete(false)
        } else {
            // Get Google Play Services availability
            val playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
            if (playServicesAvailable == ConnectionResult.SERVICE_MISSING
                    || playServicesAvailable == ConnectionResult.SERVICE_DISABLED
                    || playServicesAvailable == ConnectionResult.SERVICE_INVALID) {
                setLink(data)
                callback.onComplete(true)
            } else {
                // Try resolving the intent data as a dynamic link, falling back to the raw data
                val onDynamicLink: (PendingDynamicLinkData?) -> Unit = { pendingData ->
                    val link = if (pendingData != null) pendingData.link else data
                    if (link != null) {
                        // The link here is either the unwrapped dynamic link or, when no
                        // dynamic-link data came back, the raw intent URI. A null link leaves
                        // deepLink unchanged, but the callback still gets true.
                        setLink(link)
                    }
                    callback.onComplete(true)
                }
                FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                        .addOnSuccessListener(activity) { onDynamicLink(it) }
                        .addOnFailureListener(activity, DynamicLinkFailureListener(callback))
            }
        }
    }

    /**
     * Needs all four query values, and if any one is missing the callback gets null. Otherwise it
     * starts the feed for the station, feature and feed, then plays the item whose guid equals
     * itemId. With a null list or no match, the callback gets null. The loop does not stop at the
     * first match, so if several items share that guid, each one is played and reported in turn.
     */
    fun resolveAndPlayOdContentFromDeepLink(deepLink: DeepLink, callback: (ODItem?) -> Unit) {
        Logger.i(this, "resolveAndPlayOdContentFromDeepLink $deepLink")
        val stationId = deepLink.getQueryValueFor(QUERY_KEY_STATION_ID)
        val featureId = deepLink.getQueryValueFor(QUERY_KEY_FEATURE_ID)
        val feedId = deepLink.getQueryValueFor(QUERY_KEY_FEED_ID)
        val itemId = deepLink.getQueryValueFor(QUERY_KEY_ITEM_ID)
        if (stationId == null || featureId == null || feedId == null || itemId == null) {
            Logger.w(this, "Invalid OD feed and/or item id, feedId = $feedId itemId = $itemId")
            callback(null)
        } else {
            TemplateAppCore.startODFeed(stationId, featureId, feedId) { files: List<ODItem>? ->
                var success = false
                if (files != null) {
                    for (item in files) {
                        if (item.guid == itemId) {
                            success = true
                            item.play()
                            callback(item)
                        }
                    }
                }
                if (!success) {
                    Logger.w(DeepLinkManager, "Unable to source Deep Link OD Item for feedId = $feedId itemId = $itemId")
                    callback(null)
                }
            }
        }
    }

    /**
     * A null uri clears the pending link, the same as clearLink. Any non-null uri replaces
     * whatever was pending.
     */
    fun setLink(uri: Uri?) {
        Logger.d(this, "setLink($uri)")
        deepLink = if (uri != null) DeepLink(uri) else null
    }

    /**
     * Null when the app instance or its context is unavailable, and the generators then treat the
     * base URL as missing.
     */
    private fun getBaseUrl() = App.instance?.context?.getString(TemplateStringIds.dynamic_link_base_url)

    private fun getDomainPrefix() = dynamicLink?.domainPrefix

    /**
     * Turns an empty configured fallback into null, so an empty configured value never becomes an
     * ofl parameter.
     */
    private fun getFallbackUrl(): String? {
        val dynamicLink = dynamicLink
        return if (!dynamicLink?.fallbackUrl.isNullOrEmpty()) {
            dynamicLink?.fallbackUrl
        } else {
            null
        }
    }

}
