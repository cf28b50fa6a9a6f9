/*
 * Builds the query URI for an ad request. buildUrl copies the base URL's scheme, authority, path,
 * fragment and query into a fresh builder. It then appends consent strings, zones, device,
 * permission, app and session fields read from ConsentStore, AdSdk and the Android context.
 * buildSynchronizedUri adds the cached advertising-id and topics fields on the calling thread and
 * returns at once. buildUri adds the same fields on a background coroutine and also probes for a
 * reachable watch node. On the main thread it then builds the Uri, reports it through
 * AnalyticsReporter and passes it to the callback.
 */
package adrequest

import lorveno.AdSdk
import raltetor.AdLogger
import app.permissions.PermissionsProvider
import ad.util.AndroidCompat
import app.events.EventBus as AnalyticsReporter
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import ccpa.CcpaConfig
import com.ad.core.AdvertisementSettings
import com.ad.core.utils.common.extension.base64EncodedString
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.core.adFetcher.OblenoAdZone
import com.obleno.core.adFetcher.OblenoShimZone
import com.obleno.core.adFetcher.OblenoShimZoneAdapter
import com.obleno.core.requests.RequestParam.*
import com.obleno.core.requests.MessageClientAwaiter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import core.manager.ConsentStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import permission.PermissionChecker
import obleno.core.SessionManager
import topics.CurrentTopicsProvider
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import kotlin.coroutines.cancellation.CancellationException
import adrequest.SdkVersionInfo.sdkVersion
import java.util.Date
import java.util.Random

/**
 * Constructor values feed buildUrl, which skips null and empty strings rather than sending them.
 * server is the URL both build methods start from, and scheme is used only when that URL has none
 * of its own.
 */
class AdRequest(
    val scheme: String = "",
    val zoneAlias: String? = null,
    val duration: Long? = null,
    val zones: Set<OblenoAdZone>? = null,
    val shimZone: OblenoShimZone? = null,
    val companionZones: String? = null,
    val tagsArray: String? = null,
    val referrer: String? = null,
    val server: String = "",
    val path: String? = null,
    val palNonce: String? = null,
    val tcfv2: String? = null,
    val useRepoKey: Boolean = false,
    val isPlayingLive: Boolean = false
) {

    /**
     * Appends status and list as separate parameters, each only when non-null, so (null, null)
     * adds nothing and (2, null) adds only the status.
     */
    private fun Uri.Builder.appendTopics(topics: Pair<Int?, String?>) {
        val (status, list) = topics
        status?.let {
            appendQueryParameter(TOPICS_STATUS.rawValue, it.toString())
        }
        list?.let {
            appendQueryParameter(TOPICS_LIST.rawValue, it.toString())
        }
    }

    /**
     * Maps a permission check result to the one-character code used by several parameters: granted
     * gives '1', denied gives '0', 10001 gives 'N' and any other value gives 'C'.
     */
    private fun permissionCode(value: Int): Char {
        return when (value) {
            PackageManager.PERMISSION_GRANTED -> '1'
            PackageManager.PERMISSION_DENIED -> '0'
            10001 -> 'N'
            else -> 'C'
        }
    }

    /**
     * Returns an unbuilt builder so callers can append more parameters. A null application context
     * is only logged, and every context-dependent field is then skipped. Throws the
     * MISSING_PLAYER_ID SDK error when ConsentStore has no player id.
     */
    internal fun buildUrl(url: String): Uri.Builder {
        val currentContext = AdSdk.applicationContext
        if (currentContext == null) {
            AdLogger.logCritical("Obleno SDK should be initialized before requesting ads")
        }

        // A URL without a scheme gets the scheme property prefixed, so "h/p?a=1" with scheme
        // "https" parses as host h, path "/p" and query a=1.
        val baseUri: Uri = if (url.startsWith("http") || url.startsWith("https")) {
            Uri.parse(url)
        } else {
            Uri.parse("$scheme://$url")
        }

        // Collect the query parameters of the given url so they can be appended again
        val initialParameters = mutableListOf<Pair<String, String>>()
        // getQueryParameters keeps repeated keys, so "a=1&a=2" yields both pairs in their original
        // order, and both are re-appended below.
        baseUri.queryParameterNames.forEach { id ->
            baseUri.getQueryParameters(id).takeIf {
                it.isNotEmpty()
            }?.forEach { param ->
                initialParameters.add(Pair(id, param))
            }
        }

        // A fresh builder starts with no query, so the original parameters come back only through
        // initialParameters, after the path is set.
        val oblenoUriBuilder = Uri.Builder()
            .scheme(baseUri.scheme ?: scheme)
            .encodedAuthority(baseUri.encodedAuthority)

        baseUri.encodedFragment?.let { oblenoUriBuilder.encodedFragment(it) }

        // The leading slash is stripped because appendEncodedPath inserts its own separator. The
        // path property is used only when the base URL has no path or an empty one, never in
        // addition to it.
        baseUri.encodedPath?.let {
            if (it.isEmpty()) {
                path?.let { oblenoUriBuilder.appendEncodedPath(it) }
            } else {
                val normalizedPath = if (it.startsWith("/")) {
                    it.substring(1)
                } else {
                    it
                }
                oblenoUriBuilder.appendEncodedPath(normalizedPath)
            }
        } ?: path?.let { oblenoUriBuilder.appendEncodedPath(it) }

        initialParameters.forEach { (key, value) ->
            oblenoUriBuilder.appendQueryParameter(key, value)
        }

        ConsentStore.gdprConsent.stringValue()?.let {
            oblenoUriBuilder.appendQueryParameter(GDPR.rawValue, it)
        }

        palNonce?.let {
            if (it.isNotEmpty()) {
                oblenoUriBuilder.appendQueryParameter(PAL_NONCE.rawValue, it)
            }
        }

        tagsArray?.let {
            if (it.isNotEmpty()) {
                oblenoUriBuilder.appendQueryParameter(TAGS_ARRAY.rawValue, it)
            }
        }

        zoneAlias?.let {
            if (it.isNotEmpty()) {
                oblenoUriBuilder.appendQueryParameter(ZONE_ALIAS.rawValue, it)
            }
        }

        // COMPANION_ADS is sent as "true" on every request.
        oblenoUriBuilder.appendQueryParameter(COMPANION_ADS.rawValue, "true")

        referrer?.let {
            if (it.isNotEmpty()) {
                oblenoUriBuilder.appendQueryParameter(REFERRER.rawValue, it)
            }
        }

        companionZones?.let {
            if (it.isNotEmpty()) {
                oblenoUriBuilder.appendQueryParameter(COMPANION_ZONE.rawValue, it)
            }
        }

        // Tag zones and the optional shim zone are sent together as one list
        val oblenoTagZones = zones?.toList()?: emptyList()
        val shimZones = listOfNotNull(shimZone)
        val combinedZones = oblenoTagZones + shimZones

        // When there are no tag zones and no shim zone, the ZONES parameter is absent.
        if (combinedZones.isNotEmpty()) {
            // A serialization failure is swallowed, so only ZONES is left out and the rest of the
            // URL is still built.
            try {
                // List<Any> lets tag zones and the shim zone share one adapter call.
                // OblenoShimZoneAdapter must be registered for the shim zone to serialize.
                val listMoshiType = Types.newParameterizedType(List::class.java, Any::class.java)
                val zonesJson = Moshi.Builder().add(OblenoShimZoneAdapter()).build()
                    .adapter<List<Any>>(listMoshiType).toJson(combinedZones)
                oblenoUriBuilder.appendQueryParameter(ZONES.rawValue, zonesJson)
            } catch (ignore: Exception) { }
        }

        tcfv2?.let {
            if (it.isNotEmpty()) {
                oblenoUriBuilder.appendQueryParameter(USERCONSENT_V2.rawValue, it)
            }
        }

        ConsentStore.gppConsent?.let {
            if (it.isNotEmpty()) {
                oblenoUriBuilder.appendQueryParameter(GPP_CONSENT.rawValue, it)
            }
        }

        // Null, zero and negative durations are all omitted.
        duration?.takeIf { it > 0 }?.let {
            oblenoUriBuilder.appendQueryParameter(DURATION.rawValue, it.toString())
        }

        // GPS fields, only if location permission is enabled
        currentContext?.let {
            if (PermissionChecker.checkIfAnyLocationPermissionIsGranted(it)) {
                // Any Throwable from the location calls, such as a SecurityException, is
                // swallowed, so the coordinates are simply absent.
                try {
                    // Use the most accurate last known location of the enabled providers
                    val locationManager = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    locationManager?.let { lm ->
                        val providers = lm.getProviders(true)
                        var bestLocation: Location? = null

                        providers.forEach { provider ->
                            val l = lm.getLastKnownLocation(provider) ?: return@forEach
                            // A smaller accuracy value is a tighter radius, so a fix with 12.0
                            // replaces one with 40.0. Providers whose last known location is null
                            // are skipped.
                            if (bestLocation == null || l.accuracy < bestLocation!!.accuracy) {
                                bestLocation = l
                            }
                        }
                        bestLocation?.let { location ->
                            oblenoUriBuilder.appendQueryParameter(GPS_LAT.rawValue, location.latitude.toString())
                            oblenoUriBuilder.appendQueryParameter(GPS_LONG.rawValue, location.longitude.toString())
                        }
                    }
                } catch (_: Throwable) {
                }
            }
        }

        currentContext?.let { context ->
            if (context.packageManager != null) {
                try {
                    val packageInfo = AndroidCompat.getPackageInfo(context.packageManager, context.packageName, 0)
                    // The value is versionName and the long version code joined by a colon, for
                    // example "2.3:45"; a null versionName is written as "null".
                    val version = "${packageInfo.versionName}:${PackageInfoCompat.getLongVersionCode(packageInfo)}"
                    oblenoUriBuilder.appendQueryParameter(APP_VERSION.rawValue, version)
                } catch (ex: PackageManager.NameNotFoundException) {
                    ex.printStackTrace()
                }
            }
        }

        oblenoUriBuilder.appendQueryParameter(SDK_VERSION.rawValue, sdkVersion)

        // Millisecond timestamp; the cache-buster below reuses the same clock in seconds.
        oblenoUriBuilder.appendQueryParameter(TIMESTAMP.rawValue, Utils.currentTimeMillis.toString())

        oblenoUriBuilder.appendQueryParameter(APP_PERMISSIONS.rawValue, PermissionsProvider.getOblenoPermissionsString())

        currentContext?.let { c ->
            val permissionCode = PermissionChecker.checkSelfPermission(c, android.Manifest.permission.WRITE_CALENDAR)
            // The calendar code is sent whenever a context exists, so a denied permission is
            // reported as '0' rather than being omitted.
            oblenoUriBuilder.appendQueryParameter(CALENDAR_PERMISSION.rawValue, permissionCode(permissionCode).toString())
        }

        // This throws after many parameters are already on the local builder, but that builder
        // never escapes, so no partial URL reaches the caller.
        val playerId = ConsentStore.playerId ?: throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_PLAYER_ID)
        oblenoUriBuilder.appendQueryParameter(PLAYER_ID.rawValue, playerId)


        // The cache-buster is whole seconds, a dot, then a random remainder between -111110 and
        // 111110. For example, 5000 ms and a draw of 222223 give "5.1"; a negative draw puts a
        // minus sign after the dot.
        val cbParam = "${Utils.currentTimeMillis / 1000}." + (Random().nextLong() % 111111).toString()
        oblenoUriBuilder.appendQueryParameter(CB.rawValue, cbParam)

        oblenoUriBuilder.appendQueryParameter(SESSION_ID.rawValue, SessionManager.sessionId())
        // Reports whether AdSdk considers the app in the foreground at build time.
        oblenoUriBuilder.appendQueryParameter(APP_STATE.rawValue, if (AdSdk.isInForeground) "fg" else "bg")

        currentContext?.let {
            val permissionCode = PermissionChecker.checkSelfPermission(it, android.Manifest.permission.RECORD_AUDIO)
            // Appended only when granted, so SPEECH is only ever sent as '1'.
            if (permissionCode == PackageManager.PERMISSION_GRANTED) {
                oblenoUriBuilder.appendQueryParameter(SPEECH.rawValue, permissionCode(permissionCode).toString())
            }
        }

        // SDKIAD is always '1'.
        oblenoUriBuilder.appendQueryParameter(SDKIAD.rawValue, permissionCode(PackageManager.PERMISSION_GRANTED).toString())

        currentContext?.let {
            val permissionCode = PermissionChecker.checkSelfPermission(it, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Appended only when granted, so PHOTO is only ever sent as '1'.
            if (permissionCode == PackageManager.PERMISSION_GRANTED) {
                oblenoUriBuilder.appendQueryParameter(PHOTO.rawValue, permissionCode(permissionCode).toString())
            }
        }

        // Mobile permissions
        if (currentContext?.packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) == true) {
            // CALL and PASS are both '1' on every device that reports the telephony feature, and
            // are absent otherwise.
            oblenoUriBuilder.appendQueryParameter(CALL.rawValue, permissionCode(PackageManager.PERMISSION_GRANTED).toString())
            oblenoUriBuilder.appendQueryParameter(PASS.rawValue, permissionCode(PackageManager.PERMISSION_GRANTED).toString())
        }

        currentContext?.let {
            val permissionCode = PermissionChecker.checkSelfPermission(it, android.Manifest.permission.RECORD_AUDIO)
            // Reads the same RECORD_AUDIO check as SPEECH, so MIC and SPEECH are either both
            // present or both absent.
            if (permissionCode == PackageManager.PERMISSION_GRANTED) {
                oblenoUriBuilder.appendQueryParameter(MIC.rawValue, permissionCode(permissionCode).toString())
            }
        }

        currentContext?.packageName?.let {
            oblenoUriBuilder.appendQueryParameter(BUNDLE_ID.rawValue, it)
        }

        // CCPA is sent only when its string differs from that of a default CcpaConfig.
        if (ConsentStore.ccpaConfig.stringValue() != CcpaConfig().stringValue()) {
            oblenoUriBuilder.appendQueryParameter(CCPA.rawValue, ConsentStore.ccpaConfig.stringValue())
        }
        // Check Tap & Tap capability of app
        currentContext?.let {
            // Sent as the text "true" or "false".
            oblenoUriBuilder.appendQueryParameter(
                TAP_TAP_CAPABILITY.rawValue,
                Utils.isTapTapCapable(it).toString()
            )
        }

        if (useRepoKey) {
            // Seconds since the epoch are XORed with a fixed constant, written as decimal text and
            // base64 encoded, so the value changes every second.
            val key = (Date().time / 1000L) xor 0xce598f0dL
            val enc: String = key.toString().encodeToByteArray().base64EncodedString()
            oblenoUriBuilder.appendQueryParameter(REPOKEY.rawValue, enc)
        }

        // Live playback request
        if (isPlayingLive) {
            oblenoUriBuilder.appendQueryParameter(PLAY_LIVE.rawValue, "true")
        }
        return oblenoUriBuilder
    }

    /**
     * Runs wholly on the calling thread, with no watch probing and no analytics event. The
     * listener fields come from the cached advertising settings.
     */
    fun buildSynchronizedUri(): Uri {
        return buildUrl(server).appendListenerInformation().build()
    }

    /**
     * buildUrl runs synchronously, so its SDKError reaches the caller. The rest runs on
     * Dispatchers.Default in a new SupervisorJob scope. Its empty exception handler swallows any
     * failure, and in that case completionBlock is not called. When the coroutine succeeds,
     * completionBlock runs on Dispatchers.Main.
     */
    fun buildUri(completionBlock: (Uri) -> Unit) {
        val builder = buildUrl(server)

        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch(CoroutineExceptionHandler { _, _ -> }) {
            val (listenerId, limitedTrackingEnabled, ifaType) = AdvertisementSettings.cachedAdvertising
            addListenerId(builder, listenerId)
            addLimitAdTracking(builder, limitedTrackingEnabled)
            addIfaType(builder, ifaType)
            if (CurrentTopicsProvider.isAvailable()) {
                addTopicsResults(builder, CurrentTopicsProvider.getCachedTopicsValues())
            }
            // The listener id doubles as the ifa parameter and the analytics advertisingID only
            // for the AMAZON_DEVICE type.
            val advertisingId = if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
                addIfa(builder, listenerId)
                listenerId
            } else {
                null
            }
            // The parameter order matches appendListenerInformation, with the watch fields
            // appended last.
            val (watchOpportunity, tapTapCapability) = watchOpportunityInfo()
            addWatchCapabilityInfo(builder, watchOpportunity, tapTapCapability)
            withContext(Dispatchers.Main) {
                completeUriBuild(builder, limitedTrackingEnabled, advertisingId, completionBlock)
            }
        }
    }

    /**
     * Appends the same fields, in the same order, as the four add calls in buildUri, and returns
     * the receiver for chaining.
     */
    private fun Uri.Builder.appendListenerInformation(): Uri.Builder {
        val (listenerId, limitedTrackingEnabled, ifaType) = AdvertisementSettings.cachedAdvertising

        val limitedTrackingParameter = if (limitedTrackingEnabled) "1" else "0"
        appendQueryParameter(LISTENER_ID.rawValue, listenerId)
        appendQueryParameter(LIMIT_AD_TRACKING.rawValue, limitedTrackingParameter)
        appendQueryParameter(IFA_TYPE.rawValue, ifaType.rawValue)

        if (CurrentTopicsProvider.isAvailable()) {
            val cachedTopicsValues = CurrentTopicsProvider.getCachedTopicsValues()
            appendTopics(cachedTopicsValues)
        }

        // The 'ifa' parameter is only sent for Amazon device ids
        if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
            appendQueryParameter(IFA.rawValue, listenerId)
        }
        return this
    }

    private fun addIfa(builder: Uri.Builder, ifa: String) {
        builder.appendQueryParameter(IFA.rawValue, ifa)
    }

    private fun addIfaType(builder: Uri.Builder, ifaType: AdvertisementSettings.IfaType) {
        builder.appendQueryParameter(IFA_TYPE.rawValue, ifaType.rawValue)
    }

    private fun addLimitAdTracking(builder: Uri.Builder, limitedTrackingEnabled: Boolean) {
        val limitedTrackingParameter = if (limitedTrackingEnabled) "1" else "0"
        builder.appendQueryParameter(LIMIT_AD_TRACKING.rawValue, limitedTrackingParameter)
    }

    private fun addListenerId(builder: Uri.Builder, listenerId: String) {
        builder.appendQueryParameter(LISTENER_ID.rawValue, listenerId)
    }

    private fun addTopicsResults(builder: Uri.Builder, topics: Pair<Int?, String?>) {
        builder.appendTopics(topics)
    }

    /**
     * WATCH_OPPORTUNITY is always appended as "0" or "1". The watch tap-tap parameter is added
     * only when the probe produced a value, so a timeout or failure leaves it out.
     */
    internal fun addWatchCapabilityInfo(builder: Uri.Builder, watchOpportunity: Int, tapTapCapability: Boolean?) {
        builder.appendQueryParameter(WATCH_OPPORTUNITY.rawValue, watchOpportunity.toString())
        tapTapCapability?.let { canTapTap ->
            builder.appendQueryParameter(TAP_TAP_CAPABILITY_WATCH.rawValue, canTapTap.toString())
        }
    }

    /**
     * Sends the "urlDecorate" event with the final URI string, the limit-ad-tracking flag and,
     * when given, the advertising id. The event is sent before completionBlock is invoked.
     */
    internal fun completeUriBuild(
        builder: Uri.Builder,
        isLimitAdTrackingEnabled: Boolean,
        advertisingId: String?,
        completionBlock: (Uri) -> Unit
    ) {
        val uri = builder.build()
        val params = mutableMapOf<String, Any>(
            "uriString" to uri.toString(),
            "isLimitAdTrackingEnabled" to isLimitAdTrackingEnabled
        )
        advertisingId?.let {
            params["advertisingID"] = it
        }
        AnalyticsReporter.sendEvent(listOf("obleno-data-collector"), "obleno-core", "urlDecorate", params)
        completionBlock(uri)
    }

    /**
     * Returns (watch opportunity, tap-tap capability). The result is (0, null) when there is no
     * context, no capability info, or any exception other than cancellation.
     */
    internal suspend fun watchOpportunityInfo(): Pair<Int, Boolean?> {
        // The Play services Task from getCapability is bridged to a coroutine and awaited, so the
        // caller suspends without blocking.
        try {
            val context = AdSdk.applicationContext ?: return Pair(0, null)
            val capabilityClient = Wearable.getCapabilityClient(context)
            // 1: only reachable nodes
            val capabilityInfo = capabilityClient.getCapability("watch_client", 1).asDeferred().await()
                ?: return Pair(0, null)
            return handleWatchCapabilityInfo(context, capabilityInfo)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the coroutine is not turned into a (0,
            // null) result.
            throw e
        } catch (_: Exception) { }
        return Pair(0, null)
    }

    private suspend fun handleWatchCapabilityInfo(context: Context, capabilityInfo: CapabilityInfo): Pair<Int, Boolean?> {
        // Only the first reachable node is queried. With no nodes the result is (0, false), which
        // sends "false" for the watch tap-tap parameter, whereas (0, null) omits it.
        val node = capabilityInfo.nodes.firstOrNull() ?: return Pair(0, false)
        // The message exchange runs on Dispatchers.IO.
        val capabilityQueryResult = withContext(Dispatchers.IO) {
            queryWatchTapTapCapability(context, node)
        }
        return Pair(1, capabilityQueryResult)
    }

    /**
     * Returns null when MessageClientAwaiter does not finish within 500 ms. The caller then gets
     * (1, null): WATCH_OPPORTUNITY is "1" and the watch tap-tap parameter is omitted.
     */
    internal suspend fun queryWatchTapTapCapability(context: Context, node: Node): Boolean? =
        withTimeoutOrNull(500L) {
            MessageClientAwaiter(context, node).await()
        }

}
