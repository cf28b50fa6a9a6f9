/*
 * Holds the app's single pending deep link and builds shareable Firebase dynamic links for
 * stations and on-demand items. parsePotentialDeeplink stores an incoming link through setLink,
 * using either the Firebase-resolved link or, without usable Play Services, the raw intent data.
 * handleAnyDeepLinkPlayAction later reads that stored link, starts playback and clears it. Link
 * generation first checks the startup configuration. It then builds a long link with the content
 * path and ids as query parameters and asks Firebase to shorten it while a progress dialog is
 * shown. The result, short or long, goes back through a LinkCallback.
 */
package app.deeplink

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import app.binding.adapters.ProgressDialogs
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import app.resources4.AppManager
import app.resources4.StringResourceIds
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.renvolia.framework.player.Service2
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.deeplink.DeepLinkActionType
import com.renvolia.templateapp.model.deeplink.DeepLinkContentType
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import playback.play

object DeepLinkManager {

    const val QUERY_KEY_STATION_ID = "stationId"
    const val QUERY_KEY_FEATURE_ID = "featureId"
    const val QUERY_KEY_FEED_ID = "feedId"
    const val QUERY_KEY_ITEM_ID = "itemId"
    const val QUERY_KEY_SCHEDULE_SERIES_ID = "seriesId"
    const val QUERY_KEY_SCHEDULE_EPISODE_ID = "episode"

    /**
     * The one stored link, shared by every caller of this object. setLink replaces it, and
     * clearLink sets it to null; the play paths call clearLink once playback is started.
     */
    var deepLink: DeepLink? = null
        private set

    val deepLinkStationId: String?
        get() = deepLink?.getQueryValueFor(QUERY_KEY_STATION_ID)

    /**
     * Read from TemplateAppCore on each access, so link generation always sees the current startup
     * configuration.
     */
    val dynamicLink: Startup.DynamicLink? get() = TemplateAppCore.getDynamicLink()

    /**
     * Taken as the sign that the startup dynamic link settings exist: true only when domainPrefix
     * is neither null nor empty.
     */
    fun dynamicLinkPopulated(): Boolean = !dynamicLink?.domainPrefix.isNullOrEmpty()

    interface CompleteCallback {
        fun onComplete(success: Boolean)
    }

    interface LinkCallback {
        fun onComplete(success: Boolean, dynamicLink: String?)
    }

    /**
     * For on-demand links, onPlay gets success true even when no item was found, with odItem then
     * null; station playback reports no item.
     */
    interface PlayCallback {
        fun onPlay(success: Boolean, odItem: ODItem? = null)
    }

    fun clearLink() {
        debug(this, "clearLink()")
        deepLink = null
    }

    /**
     * If the feature, feed or current station id is null or empty, the callback gets (false, null)
     * at once, and no dialog or request is made.
     */
    fun generateOdDynamicLink(activity: Activity, item: ODItem, callback: LinkCallback) {
        val featureId = item.feature.id
        val feedId = item.feed.id
        val stationId = TemplateAppCore.currentStation?.stationId
        if (featureId.isNullOrEmpty() || feedId.isNullOrEmpty() || stationId.isNullOrEmpty()) {
            callback.onComplete(false, null)
            return
        }
        generateOdDynamicLinkInternal(activity, stationId!!, featureId!!, feedId!!, item, callback)
    }

    /**
     * The link is the resource base URL plus the STATION and PLAY path segments and a stationId
     * query parameter, wrapped in a Firebase dynamic link for both Android and iOS.
     */
    fun generateStationDynamicLink(activity: Activity, station: Startup.Station, callback: LinkCallback) {
        if (!dynamicLinkPopulated()) {
            error(this, "Startup dynamic link object not incorrectly populated")
            callback.onComplete(false, null)
            return
        }
        val bundleId = TemplateAppCore.iOSBundleId
        val baseUrl = getBaseUrl()
        val domainPrefix = getDomainPrefix()
        // Each missing setting is logged separately, so a single failure shows every empty value;
        // the callback then gets (false, null).
        if (bundleId.isNullOrEmpty() || baseUrl.isNullOrEmpty() || domainPrefix.isNullOrEmpty()) {
            if (bundleId.isNullOrEmpty()) error(this, "iOSBundleId is empty")
            if (baseUrl.isNullOrEmpty()) error(this, "baseUrl is empty")
            if (domainPrefix.isNullOrEmpty()) error(this, "domainPrefix is empty")
            callback.onComplete(false, null)
            return
        }
        val baseUri = Uri.parse(baseUrl)
        val linkUri = baseUri.buildUpon()
                .appendEncodedPath(DeepLinkContentType.STATION.toString())
                .appendEncodedPath(DeepLinkActionType.PLAY.toString())
                .appendQueryParameter(QUERY_KEY_STATION_ID, station.stationId)
                .build()
        // buildDynamicLink only assembles the long link locally; its uri is extended below and
        // then sent for shortening.
        val dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(linkUri)
                .setDomainUriPrefix(domainPrefix!!)
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder(activity.packageName).build())
                .setIosParameters(DynamicLink.IosParameters.Builder(bundleId!!).build())
                .buildDynamicLink()
        // The station's HQ stream, or else the startup fallback URL, becomes the ofl parameter.
        // With neither available, the long link carries no ofl.
        val dyanmicLinkUrl = station.hQStream ?: getFallbackUrl()
        val longLinkUrl = dynamicLink.uri.buildUpon()
        val fullyFormedLongLinkUri = if (dyanmicLinkUrl != null) {
            val longLinkUri = longLinkUrl.appendQueryParameter("ofl", dyanmicLinkUrl).build()
            longLinkUri
        } else
            longLinkUrl.build()
        // The dialog is shown before the shortening request and is cancelled first thing in the
        // completion handler.
        val progressDialog = ProgressDialogs.dialog(activity, "Processing...")
        progressDialog.show()
        // Kept as a string so the completion handler can hand it back when shortening does not
        // yield a short link.
        val longLinkString = fullyFormedLongLinkUri.toString()
        // Listener is not bound to the activity, so it is still called after that activity stops;
        // once the activity is destroyed it does nothing, as its dialog is gone.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(longLinkString))
                .buildShortDynamicLink().addOnCompleteListener { task ->
                    if (!activity.isDestroyed) onStationShortLinkComplete(progressDialog, callback, longLinkString, task)
                }
    }

    /**
     * Cancels the dialog, then reports the short link with success true. Every other outcome falls
     * through to report the long link, also with success true. This includes a failed task, a null
     * result and a result whose shortLink is null.
     */
    private fun onStationShortLinkComplete(progressDialog: Dialog, callback: LinkCallback, longLinkString: String, task: Task<ShortDynamicLink>) {
        progressDialog.cancel()
        if (task.isSuccessful) {
            if (task.result != null) {
                val shortDynamicLinkResult = task.result
                debug(this, "Dynamic link successfully created")
                val shortLink = shortDynamicLinkResult?.shortLink
                if (shortLink != null) {
                    callback.onComplete(true, shortLink.toString())
                    return
                }
            } else {
                error(this, "There was a problem generating the dynamic link, task result null")
            }
        } else {
            val exception = task.exception
            if (exception != null)
                error(this, exception, "There was a problem generating the dynamic link")
            else
                error(this, "There was a problem generating the dynamic link")
        }
        callback.onComplete(true, longLinkString)
    }

    fun hasLink(): Boolean = deepLink != null

    /**
     * Same flow as the station link, with an ON_DEMAND/PLAY path and station, feature, feed and
     * item guid query parameters. An item without a guid fails via (false, null), just as missing
     * dynamic link settings do.
     */
    private fun generateOdDynamicLinkInternal(activity: Activity, stationId: String, featureId: String, feedId: String, item: ODItem, callback: LinkCallback) {
        if (!dynamicLinkPopulated() || item.guid.isNullOrEmpty()) {
            if (!dynamicLinkPopulated()) error(this, "Startup dynamic link object not incorrectly populated")
            if (item.guid.isNullOrEmpty()) error(this, "ODItem guid is empty")
            callback.onComplete(false, null)
            return
        }
        val bundleId = TemplateAppCore.iOSBundleId
        val baseUrl = getBaseUrl()
        val domainPrefix = getDomainPrefix()
        // Same per-setting logging and early (false, null) as the station path.
        if (bundleId.isNullOrEmpty() || baseUrl.isNullOrEmpty() || domainPrefix.isNullOrEmpty()) {
            if (bundleId.isNullOrEmpty()) error(this, "iOSBundleId is empty")
            if (baseUrl.isNullOrEmpty()) error(this, "baseUrl is empty")
            if (domainPrefix.isNullOrEmpty()) error(this, "domainPrefix is empty")
            callback.onComplete(false, null)
            return
        }
        val baseUri = Uri.parse(baseUrl)
        val linkUri = baseUri.buildUpon()
                .appendEncodedPath(DeepLinkContentType.ON_DEMAND.toString())
                .appendEncodedPath(DeepLinkActionType.PLAY.toString())
                .appendQueryParameter(QUERY_KEY_STATION_ID, stationId)
                .appendQueryParameter(QUERY_KEY_FEATURE_ID, featureId)
                .appendQueryParameter(QUERY_KEY_FEED_ID, feedId)
                .appendQueryParameter(QUERY_KEY_ITEM_ID, item.guid)
                .build()
        val dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(linkUri)
                .setDomainUriPrefix(domainPrefix!!)
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder(activity.packageName).build())
                .setIosParameters(DynamicLink.IosParameters.Builder(bundleId!!).build())
                .buildDynamicLink()
        // The ofl source is picked in order: the item's RSS link, then the HQ stream media URL of
        // its on-demand source, then the startup fallback URL.
        val dyanmicLinkUrl = item.rssItem?.link ?: (item.sourceForService as Service2.OnDemandSource?)?.theHqStream?.mediaUrl ?: getFallbackUrl()
        val longLinkUrl = dynamicLink.uri.buildUpon()
        val fullyFormedLongLinkUri = if (dyanmicLinkUrl != null) {
            val longLinkUri = longLinkUrl.appendQueryParameter("ofl", dyanmicLinkUrl).build()
            longLinkUri
        } else
            longLinkUrl.build()
        val progressDialog = ProgressDialogs.dialog(activity, "Processing...")
        progressDialog.show()
        val longLinkString = fullyFormedLongLinkUri.toString()
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(longLinkString))
                .buildShortDynamicLink().addOnCompleteListener { task ->
                    if (!activity.isDestroyed) onOdShortLinkComplete(progressDialog, callback, longLinkString, task)
                }
    }

    /**
     * Reports exactly as onStationShortLinkComplete does: the short link when present, otherwise
     * the long link, both with success true.
     */
    private fun onOdShortLinkComplete(progressDialog: Dialog,
                                      callback: LinkCallback,
                                      longLinkString: String,
                                      task: Task<ShortDynamicLink>) {
        progressDialog.cancel()
        if (task.isSuccessful) {
            val shortDynamicLinkResult = task.result
            if (shortDynamicLinkResult != null) {
                debug(this, "Dynamic link successfully created")

                val shortLink = shortDynamicLinkResult.shortLink
                if (shortLink != null) {
                    callback.onComplete(true, shortLink.toString())
                    return
                }
            } else {
                error(this, "There was a problem generating the dynamic link, task result null")
            }
        } else {
            val exception = task.exception
            if (exception != null)
                error(this, exception, "There was a problem generating the dynamic link")
            else
                error(this, "There was a problem generating the dynamic link")
        }
        callback.onComplete(true, longLinkString)
    }

    /**
     * Null when AppManager has no instance or context, which the generators treat the same as an
     * empty base URL.
     */
    private fun getBaseUrl(): String? = AppManager.instance?.context?.getString(StringResourceIds.dynamic_link_base_url)

    private fun getDomainPrefix(): String? = dynamicLink?.domainPrefix

    /**
     * Returns the startup fallback URL only when it is non-empty. An empty string becomes null, so
     * no ofl parameter is added.
     */
    private fun getFallbackUrl(): String? {
        val dynamicLink = this.dynamicLink
        val fallbackUrl = dynamicLink?.fallbackUrl
        if (fallbackUrl != null && fallbackUrl.isNotEmpty() && dynamicLink != null)
            return dynamicLink.fallbackUrl
        return null
    }

    /**
     * Intent data that is null gives onComplete(false) at once. Otherwise Firebase resolves the
     * intent asynchronously, with listeners scoped to the activity, which the Task API removes
     * when that activity stops.
     */
    fun parsePotentialDeeplink(activity: Activity, intent: Intent, callback: CompleteCallback) {
        val data = intent.data
        if (data == null) {
            callback.onComplete(false)
            return
        }
        val playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        // 1, 3 and 9: Play Services missing, disabled or invalid, so the raw intent data is used instead
        if (playServicesStatus != 1 &&
                playServicesStatus != 3 &&
                playServicesStatus != 9) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnSuccessListener(activity) { pendingLinkData -> onLinkReceived(data, callback, pendingLinkData) }
                    .addOnFailureListener(activity, DeepLinkFailureListener(callback))
            return
        } else {
            // Stored and reported synchronously here, unlike the Firebase branch, where onComplete
            // arrives later.
            setLink(data)
            callback.onComplete(true)
            return
        }
    }

    /**
     * Acts only when a stored link has action PLAY. On-demand links are resolved from their query
     * ids and played asynchronously; the link is cleared and the callback fired when the lookup
     * ends. Any other content type, null included, plays the current station. No link, or a
     * non-PLAY action, gives onPlay(false) and leaves any stored link in place.
     */
    fun handleAnyDeepLinkPlayAction(deepLinkPlayCallback: PlayCallback) {
        deepLink?.let { deepLink ->
            if (deepLink.actionType == DeepLinkActionType.PLAY) {
                info(deepLink, "Attempting to begin playback of deep link content")
                if (this.deepLink?.contentType == DeepLinkContentType.ON_DEMAND) {
                    resolveAndPlayOdContentFromDeepLink(deepLink) {
                        onPlayOdItem(deepLinkPlayCallback, it)
                    }
                } else {
                    // Cleared before playing; the link is then reported as handled.
                    clearLink()
                    // With no current station nothing plays, yet onPlay(true) is still reported
                    // below.
                    TemplateAppCore.currentStation?.play()
                    deepLinkPlayCallback.onPlay(true)
                }
            } else {
                deepLinkPlayCallback.onPlay(false)
            }
        } ?: deepLinkPlayCallback.onPlay(false)
    }

    /**
     * Clears the stored link whether or not an item was found, so a failed lookup is not repeated
     * by a later call.
     */
    private fun onPlayOdItem(callback: PlayCallback, item: ODItem?) {
        clearLink()
        callback.onPlay(true, item)
    }

    /**
     * Reports onComplete(false) without storing anything, so any previously stored link remains.
     */
    private class DeepLinkFailureListener(private val callback: CompleteCallback) : OnFailureListener {

        override fun onFailure(e: Exception) {
            warning(this, e, "getDynamicLink:onFailure")
            callback.onComplete(false)
        }

    }

    /**
     * When Firebase returns no pending data, the raw intent URI is used. If the resolved data has
     * a null link, nothing is stored and any earlier link remains, yet onComplete(true) is still
     * sent.
     */
    private fun onLinkReceived(uri: Uri?, callback: CompleteCallback, pendingLinkData: PendingDynamicLinkData?) {
        val link = if (pendingLinkData != null) pendingLinkData.link else uri
        if (link != null) {
            setLink(link)
        }
        callback.onComplete(true)
    }

    /**
     * Replaces any stored link, and null clears it. Path segments are parsed here, in the DeepLink
     * constructor.
     */
    fun setLink(uri: Uri?) {
        debug(this, "setLink(${uri?.toString()})")
        deepLink = if (uri != null) DeepLink(uri) else null
    }

    /**
     * All four query ids must be present; an empty value still passes this null check. Otherwise
     * the callback gets null without the feed being started, and the item lookup runs when
     * startODFeed completes.
     */
    fun resolveAndPlayOdContentFromDeepLink(deepLink: DeepLink, callback: (ODItem?) -> Unit) {
        info(this, "resolveAndPlayOdContentFromDeepLink $deepLink")
        val stationId = deepLink.getQueryValueFor(QUERY_KEY_STATION_ID)
        val featureId = deepLink.getQueryValueFor(QUERY_KEY_FEATURE_ID)
        val feedId = deepLink.getQueryValueFor(QUERY_KEY_FEED_ID)
        val itemId = deepLink.getQueryValueFor(QUERY_KEY_ITEM_ID)

        if (stationId == null || featureId == null || feedId == null || itemId == null) {
            warning(this, "Invalid OD feed and/or item id, feedId = $feedId itemId = $itemId")
            callback(null)
            return
        }

        TemplateAppCore.startODFeed(stationId, featureId, feedId) { list ->
            playOdItemFromFeed(feedId, itemId, callback, list)
        }
    }

    /**
     * Scans the whole list, playing and reporting every item whose guid equals itemId, so
     * duplicate guids give several play calls and callbacks. A null list or no match gives
     * callback(null).
     */
    private fun playOdItemFromFeed(feedId: String, itemId: String, callback: (ODItem?) -> Unit, list: List<ODItem>?) {
        var found = false
        list?.forEach { item ->
            if (item.guid == itemId) {
                found = true
                item.play()
                callback(item)
            }
        }

        if (!found) {
            warning(this, "Unable to source Deep Link OD Item for feedId = $feedId itemId = $itemId")
            callback(null)
        }
    }

}
