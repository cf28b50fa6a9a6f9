/*
 * Runs an ad request as a tree of VAST fetches, follows wrapper redirects down to inline ads, then
 * reports the result and analytics. fetchAds checks the request host, creates a root AdTreeNode
 * and a MainPhaser, and calls fetchWrapperChain, which registers one phaser party per fetch it
 * starts and hands the node and phaser to a WrapperFetchCallback. processFinalAdTree then walks
 * the finished tree. It collects each inline leaf together with its wrapper ancestors, fires
 * wrapper error URLs for failed leaves, and delivers the result on the main dispatcher. Errors
 * along the way are stored on the node and logged through reportError, which also reads the shared
 * responseTime.
 */
package ad.request

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.ad.core.AdvertisementSettings
import com.ad.core.adFetcher.model.Ad
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.macro.MacroContext
import com.ad.core.macro.internal.replaceMacros
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.VASTErrorCode
import com.obleno.core.callbacks.AdsListCallback
import com.obleno.core.d.IfaUpdateHandler as AdvertisingSettingsCallback
import com.obleno.core.d.MainLaunchAction
import com.obleno.core.d.VastParseResultHandler as WrapperFetchCallback
import common.useragent.UserAgentProvider
import com.obleno.common.getPlayerCapabilities
import ad.model.Wrapper

import java.net.URL
import java.util.UUID
import java.util.concurrent.Phaser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import z0.AdBaseManagerForModules
import lorveno.AdSdk
import talrolin.CompanionAdSource as AdData
import manager.AdManager as AdsManager
import z0.ModuleAd
import adtree.AdTreeAd
import adtree.AdTreeNode
import adtree.MainPhaser
import fetcher.FetcherManager
import tasks.TaskRunner

class AdManager(val adRequest: AdRequest) {

    companion object {
        /**
         * Response header name that updateXPaidValue reads from a fetch response.
         */
        const val XPAID_HEADER_KEY = "aw_0_awz.xpaid"

        /** The context with the wrapper's blocked ad categories added to those it already names. */
        fun addBlockedAdCategories(macroContext: MacroContext, wrapper: Wrapper?): MacroContext {
            // A null wrapper or a null category list returns the context unchanged, and null
            // category values are dropped. For example, a context with [A] and wrapper values [B,
            // null] gives [A, B].
            val categories = wrapper?.blockedAdCategories?.mapNotNull { it.value } ?: return macroContext
            return macroContext.copy(blockedAdCategories = (macroContext.blockedAdCategories ?: emptyList()) + categories)
        }
    }

    /**
     * Fetch timeout passed to every fetch. The setter raises any value below 3.0 to 3.0, so
     * setting 1.5 stores 3.0.
     */
    var timeout: Double = 3.0
        set(value) {
            field = value.coerceAtLeast(3.0)
        }

    val maxAds = adRequest.maxAds

    /**
     * Set outside this class; when non-null it is added as "responseTime" to the created and error
     * analytics events.
     */
    var responseTime: Long? = null

    /**
     * Defaults to a TaskRunner; tests may swap it, since every fetch and error-URL ping goes
     * through it.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var adFetcherManager: FetcherManager = TaskRunner()

    /**
     * Compared case-insensitively against the request host, either exactly or as a dot-separated
     * suffix.
     */
    private val allowedHosts: List<String> =
        listOf("adserver.example", "musicservice.example", "mediagroup.example", "localhost")

    fun fetchAds(
        macroContext: MacroContext,
        responseHandler: (
            ads: List<AdData>?,
            registryData: Map<Int, List<String>>?,
            error: Error?,
            jsonAdRequestResponse: String?,
        ) -> Unit,
    ) {
        // The host check only runs when both the URI and its host are non-null; otherwise the
        // request goes straight to the tree fetch.
        val adRequestUri: Uri? = adRequest.uri
        if (adRequestUri != null) {
            val host: String? = adRequestUri.host
            if (host != null) {
                // Only hosts that are one of the allowed domains or a subdomain of one may be requested
                var allowedDomain: Boolean = false
                val iterator = allowedHosts.iterator()
                while(iterator.hasNext() && !allowedDomain) {
                    val allowedHost = iterator.next()
                    // The leading dot in the suffix test means a subdomain matches, but a host
                    // that merely ends with an allowed name without a dot before it does not.
                    if (host.equals(allowedHost, ignoreCase = true) ||
                        host.endsWith(".$allowedHost", ignoreCase = true)
                    ) {
                        allowedDomain = true
                    }
                }
                // A rejected host is logged as UNSUPPORTED_HOST and the handler gets the error
                // with no ads, and no tree is built.
                if (!allowedDomain) {
                    val message: String = "request uri = " + host
                    println(message)
                    val errorToSend = SDKError.buildSdkError(SDKError.SDKErrorCode.UNSUPPORTED_HOST)
                    reportError(
                        errorToSend,
                        macroContext
                    )
                    responseHandler.invoke(null, null, errorToSend, null)
                    return
                }
            }
        }
        // The root node has no ad content, so fetchWrapperChain requests the adRequest URI for it.
        val rootNode = AdTreeNode()
        val onTreeFinished = MainLaunchAction(
            this,
            rootNode,
            responseHandler
        )
        val phaser = MainPhaser(
            onTreeFinished
        )
        fetchWrapperChain(rootNode, timeout, phaser, macroContext)
        // When fetchWrapperChain returned before registering any party (invalid URL), the phaser
        // is still at zero parties and phase 0, so the finish action runs here directly. Otherwise
        // finishing is left to the MainPhaser built around onTreeFinished.
        if (!(phaser.getRegisteredParties() != 0 || phaser.getPhase() != 0)) {
            onTreeFinished.invoke()
        }

    }

    /**
     * Starts one fetch for a node, or records an error on the node and returns without fetching.
     * An ad with a wrapper is fetched from its VAST tag URI, an inline ad is not fetched at all,
     * and a node without ad content is fetched from the request URI.
     */
    fun fetchWrapperChain(
        node: AdTreeNode,
        fetchTimeout: Double,
        phaser: Phaser,
        macroContext: MacroContext
    ) {
        var vastWrapperUrl: String? = null
        // The error code depends on the URL source: BAD_VAST_WRAPPER_URL for a wrapper's tag URI,
        // BAD_URL when falling back to the request URI.
        var vastWrapperInternalErrorCode = SDKError.SDKErrorCode.BAD_VAST_WRAPPER_URL

        val content = node.content
        if (content is AdTreeAd) {
            val wrapper = content.ad?.wrapper
            if (wrapper != null) {
                vastWrapperUrl = wrapper.vastAdTagUri
                val parentContent = node.parent?.content
                if (parentContent is AdTreeAd) {
                    val parentAdWrapper = parentContent.ad?.wrapper
                    if (parentAdWrapper != null) {
                        // A parent wrapper that explicitly forbids further wrappers stops this
                        // branch with WRAPPER_NOT_ALLOWED; a null value does not.
                        if (parentAdWrapper.followAdditionalWrappers == false) {
                            val errorToSend = SDKError.buildSdkError(SDKError.SDKErrorCode.WRAPPER_NOT_ALLOWED)
                            node.error = errorToSend
                            reportError(
                                errorToSend,
                                macroContext
                            )
                            return
                        }
                    }
                }
                // Stop following wrappers once the chain is too deep
                var ancestorsNumber = 0
                var ancestor: AdTreeNode? = node.parent
                while (ancestor?.parent != null) {
                    ++ancestorsNumber
                    ancestor = ancestor?.parent
                }
                if (ancestorsNumber == 5) {
                    val errorToSend = SDKError.buildSdkError(SDKError.SDKErrorCode.WRAPPER_LIMIT)
                    node.error = errorToSend
                    reportError(
                        errorToSend,
                        macroContext
                    )
                    return
                }
            }
            // An inline ad is a finished leaf, so it needs no fetch and registers no phaser party.
            if (content.ad?.inLine != null) {
                return
            }
        }
        var requestUrl = vastWrapperUrl
        if (requestUrl == null) {
            // If the request URI is null, its string form is "null", which fails the URL check
            // below with BAD_URL.
            requestUrl =
                adRequest.uri.toString()
            vastWrapperInternalErrorCode = SDKError.SDKErrorCode.BAD_URL
        }
        try {
            // Constructed only to validate the string; a malformed URL throws and marks this node
            // with the chosen error code.
            URL(requestUrl)
        } catch (e: Exception) {
            val errorToSend = SDKError.buildSdkError(vastWrapperInternalErrorCode)
            node.error = errorToSend
            reportError(
                errorToSend,
                macroContext
            )
            return
        }
        val playerCurrentTime: Double? =
            AdSdk.integratorContext?.contentPlayer
                ?.getCurrentTime()
        val clientUA = UserAgentProvider().getClientUA(AdSdk.integratorContext?.contentPlayer)
        val adType: Ad.AdType? = AdSdk.integratorContext?.adType
        val playerCapabilities: List<PlayerCapabilities>? =
            AdSdk.integratorContext?.contentPlayer?.getPlayerCapabilities()
        // Built from the current player state (time, user agent, ad type, capabilities), then
        // merged with the caller's context through updateContext before the macros in the tag URL
        // are replaced.
        val wrapperMacroContext = MacroContext(
            null,
            null,
            playerCurrentTime,
            playerCurrentTime,
            null,
            null,
            1,
            null,
            adType,
            null,
            null,
            clientUA,
            null,
            null,
            null,
            null,
            null,
            playerCapabilities
        )
        wrapperMacroContext.updateContext(macroContext)
        val adTagUrl = requestUrl.replaceMacros(wrapperMacroContext)
        // Registers before fetching so the phaser counts this fetch as pending; the callback
        // receives the same phaser along with the node and both macro contexts.
        phaser.register()
        val currentTime: Long = Utils.getCurrentTimeMillis()
        adFetcherManager.fetch(
            adTagUrl,
            fetchTimeout,
            WrapperFetchCallback(this, currentTime, node, wrapperMacroContext, phaser, macroContext, fetchTimeout)
        )
    }

    fun cancelAll() {
        adFetcherManager.cancelAll()
    }

    /**
     * Creates a fresh UUID-based macro context for this lifecycle and logs the "request-ads" event
     * tagged with the lifecycle id. It then requests advertising settings, whose callback is given
     * this manager, the context and the handler.
     */
    fun requestAds(responseHandler: (adManager: AdsManager?, error: Error?) -> Unit) {
        val uuid = UUID.randomUUID().toString()
        val macroContext = MacroContext(null, null, null, null, null, null, null, uuid)
        val lifecycleIdKey: String = "adsLifecycleId"
        val adLifecycleAnalyticsEvent =
            AnalyticsEvent(
                "request-ads",
                "ADRET",
                AnalyticsCollector.Level.INFO,
                mutableMapOf<String, Any>().apply {
                    putAll(
                        defaultAnalyticsParams(
                            null,
                            null,
                            macroContext
                        )
                    )
                    put(lifecycleIdKey, adRequest.analyticsLifecycle.id)
                },
                adRequest.analyticsLifecycle.customData?.params?.toMap()
            )
        AdSdk.analytics?.log(adLifecycleAnalyticsEvent)
        AdvertisementSettings.getAdvertisingSettings(
            AdvertisingSettingsCallback(
                this,
                macroContext,
                responseHandler
            )
        )
    }

    /**
     * Runs fetchAds with the handler wrapped in an AdsListCallback, which adapts it to the module
     * ad list signature.
     */
    internal fun requestAdsList(
        macroContext: MacroContext,
        responseHandler: (
            list: List<ModuleAd>?,
            map: Map<Int, List<String>>?,
            error: Error?,
            response: String?
        )
        -> Unit,
    ) {
        fetchAds(
            macroContext,
            AdsListCallback(responseHandler)
        )
    }

    internal fun logAdManagerCreated(adManager: AdBaseManagerForModules) {
        val params = mutableMapOf<String, Any>()
        params.putAll(defaultAnalyticsParams(adManager, null, null))
        // Only added once responseTime has been set.
        responseTime?.let { params.put("responseTime", it) }
        val adManagerCreatedAnalyticsEvent =
            AnalyticsEvent(
                "ad-manager-created",
                "ADRET",
                AnalyticsCollector.Level.INFO,
                params,
                adRequest.analyticsLifecycle.customData?.params?.toMap()
            )
        AdSdk.analytics?.log(adManagerCreatedAnalyticsEvent)
    }

    /**
     * Called once the tree is complete; it turns the tree into the handler's ads list, error URL
     * registry and error.
     */
    internal fun processFinalAdTree(
        rootNode: AdTreeNode,
        responseHandler: (List<AdData>?, Map<Int, List<String>>?, Error?, String?) -> Unit
    ) {
        // Collect the inline ads with their wrapper chains and the error urls of every wrapper level
        val (ads, registryData) = run {
            val errorUrlsByLevel = LinkedHashMap<Int, MutableList<String>>()
            val foundAds = ArrayList<AdData>()
            // Error URLs are grouped by the number of inline ads found before them. Starting at
            // -1, nodes before the first ad go under key 0; after one ad is found, level is 0 and
            // later errors go under key 1.
            var level = -1
            for (treeNode in rootNode.allNodes()) {
                var adData: AdData? = null
                val content = treeNode.content
                if (content != null) {
                    val errors = content.errors
                    if (errors != null && errors.isNotEmpty()) {
                        val nextLevel = level + 1
                        if (errorUrlsByLevel[nextLevel] == null) {
                            errorUrlsByLevel[nextLevel] = ArrayList()
                        }
                        // Every collected error URL gets its macros filled with
                        // NO_VAST_RESPONSE_AFTER_WRAPPER.
                        val errorContext = MacroContext(
                            null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null,
                            VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER
                        )
                        for (errorUrl in errors) {
                            errorUrlsByLevel[nextLevel]?.add(errorUrl.replaceMacros(errorContext))
                        }
                    }
                }
                if (treeNode.children == null && content is AdTreeAd) {
                    val ad = content.ad
                    if (ad != null && ad.inLine != null) {
                        // Ancestors are gathered nearest-first up to the root; only those holding
                        // an ad become the wrapper list stored with the inline ad.
                        val ancestors = ArrayList<AdTreeNode>()
                        var ancestor = treeNode.parent
                        while (ancestor != null) {
                            ancestors.add(ancestor)
                            ancestor = ancestor.parent
                        }
                        val wrapperAds = ArrayList<Ad>()
                        for (ancestorNode in ancestors) {
                            val ancestorContent = ancestorNode.content
                            val wrapperAd = if (ancestorContent is AdTreeAd) ancestorContent.ad else null
                            if (wrapperAd != null) {
                                wrapperAds.add(wrapperAd)
                            }
                        }
                        level++
                        adData = AdData(ad.id, ad, wrapperAds)
                    }
                }
                if (adData != null) {
                    foundAds.add(adData)
                }
            }
            foundAds to errorUrlsByLevel
        }
        // Fire the wrapper error urls along the chain of every failed node
        val leafNodes = rootNode.leafNodes()
        // For each failed leaf, every wrapper error URL on the leaf and all its ancestors is
        // pinged, with macros filled from the leaf's VAST error code.
        for (leafNode in leafNodes) {
            val error = leafNode.error
            if (error != null) {
                val errorContext = MacroContext(
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    error.sdkErrorCode?.vastErrorCode()
                )
                val chain = mutableListOf(leafNode)
                val ancestors = ArrayList<AdTreeNode>()
                var ancestor = leafNode.parent
                while (ancestor != null) {
                    ancestors.add(ancestor)
                    ancestor = ancestor.parent
                }
                chain.addAll(ancestors)
                for (chainNode in chain) {
                    val content = chainNode.content
                    if (content is AdTreeAd) {
                        content.ad?.wrapper?.errors?.forEach { errorUrl ->
                            adFetcherManager.eventFetch(errorUrl, errorContext, null)
                        }
                    }
                }
            }
        }
        // The handler runs on the main dispatcher. An error is reported only when no ads were
        // found: the first failed leaf's error, or the root's error if no leaf failed.
        CoroutineScope(Dispatchers.Main).launch {
            val error = if (ads.isEmpty()) {
                leafNodes.firstOrNull { it.error != null }?.error ?: rootNode.error
            } else {
                null
            }
            responseHandler(ads, registryData, error, null)
        }
    }

    /**
     * getValue throws when the header is missing; that exception and any other are caught and
     * ignored, leaving AdSdk.xpaid unchanged.
     */
    internal fun updateXPaidValue(nodes: List<AdTreeNode>?, response: Pair<*, Map<String, List<String>>?>?) {
        // Take the xpaid header only when the response produced inline ads
        try {
            val value = response?.second?.getValue(XPAID_HEADER_KEY)
            if (value != null && value.size > 0) {
                val inLineNodes = nodes?.filter { it.content?.ad?.inLine != null }
                if (inLineNodes != null && inLineNodes.size > 0) {
                    // The first header value is stored on AdSdk, and only when at least one of the
                    // given nodes holds an inline ad.
                    AdSdk.xpaid = value[0]
                    println("Setting new xpaid header: " + AdSdk.xpaid)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Picks the analytics event by error code. Empty results log "no-ad-manager" and cancellation
     * logs "cancel-request-ads" without an error field. Every other code logs "request-ads-error"
     * with both the SDK and VAST error codes.
     */
    fun reportError(error: SDKError, macroContext: MacroContext) {
        when (error.sdkErrorCode) {
            SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST,
            SDKError.SDKErrorCode.NO_ADS -> {
                val errorKey: String = "error"
                val adRequestErrorAnalyticsEvent =
                    AnalyticsEvent(
                        "no-ad-manager",
                        "ADRET",
                        AnalyticsCollector.Level.ERROR,
                        mutableMapOf<String, Any>().apply {
                            putAll(
                                defaultAnalyticsParams(
                                    null,
                                    null,
                                    macroContext
                                )
                            )
                            put("adsLifecycleId", adRequest.analyticsLifecycle.id)
                            put(
                                errorKey,
                                error.sdkErrorCode.rawValue.toString()
                            )
                            responseTime?.let { put("responseTime", it) }
                        },
                        adRequest.analyticsLifecycle.customData?.params?.toMap()
                    )
                AdSdk.analytics?.log(adRequestErrorAnalyticsEvent)
            }

            SDKError.SDKErrorCode.REQUEST_CANCELED -> {
                val adRequestCanceledAnalyticsEvent =
                    AnalyticsEvent(
                        "cancel-request-ads",
                        "ADRET",
                        AnalyticsCollector.Level.INFO,
                        mutableMapOf<String, Any>().apply {
                            putAll(
                                defaultAnalyticsParams(
                                    null,
                                    null,
                                    macroContext
                                )
                            )
                            put("adsLifecycleId", adRequest.analyticsLifecycle.id)
                        },
                        adRequest.analyticsLifecycle.customData?.params?.toMap()
                    )
                AdSdk.analytics?.log(adRequestCanceledAnalyticsEvent)
            }

            else -> {
                val adRequestErrorAnalyticsEvent =
                    AnalyticsEvent(
                        "request-ads-error",
                        "ADRET",
                        AnalyticsCollector.Level.ERROR,
                        mutableMapOf<String, Any>().apply {
                            putAll(
                                defaultAnalyticsParams(
                                    null,
                                    null,
                                    macroContext
                                )
                            )
                            put("adsLifecycleId", adRequest.analyticsLifecycle.id)
                            put("error", error.sdkErrorCode.rawValue.toString())
                            responseTime?.let { put("responseTime", it) }
                            put(
                                "vastError",
                                error.sdkErrorCode.vastErrorCode().toInt().toString()
                            )
                        },
                        adRequest.analyticsLifecycle.customData?.params
                            ?.toMap()
                    )
                AdSdk.analytics?.log(adRequestErrorAnalyticsEvent)
            }
        }
    }


}
