/*
 * Keeps track of the companion ad that one companion view shows and passes changes on to it. The
 * handler registers with the shared companion manager. It pulls the manager's current ad in
 * initialize or checkForNewData, or receives one through setContent. It caches the ad, its
 * resource, its type and its ad manager, then tells a weakly held listener whether that content
 * changed. Click, creative-view and load-error calls use the cached ad and manager to fire
 * tracking URLs and log analytics events.
 */
package vallano

import ad.companion.CompanionEventListener
import lorveno.AdSdk
import z0.AdBaseManagerForModules
import z0.ModuleAd
import app.fire.ClickTrackingFirer
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.companion.CompanionResourceType
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import android.view.MotionEvent
import androidx.annotation.VisibleForTesting
import java.lang.ref.WeakReference

/**
 * companionId is passed back in onInitializationFinished and onUpdate so a listener can tell
 * companion views apart.
 */
class CompanionAdHandler(val companionId: Int) : CompanionAdController {

    @VisibleForTesting
    internal var companionAdDataForModules: ModuleAd? = null
    @VisibleForTesting
    internal var companionRes: String? = null
    @VisibleForTesting
    internal var companionResType: CompanionResourceType? = null

    @VisibleForTesting
    internal var adBaseManagerForModules: AdBaseManagerForModules? = null

    /**
     * Held weakly so the handler does not keep the listener reachable; every callback goes through
     * get() and is skipped once the listener is collected.
     */
    @VisibleForTesting
    internal var listener: WeakReference<CompanionAdController.CompanionAdListener>? = null

    override fun setListener(l: CompanionAdController.CompanionAdListener?) {
        this.listener = if (l == null) null else WeakReference(l)
    }

    override fun register(): Boolean {
        CompanionEventListener.companionManager.registerCompanionModel(this)
        // Always returns true; the manager call's outcome is not checked.
        return true
    }

    override fun unregister() {
        CompanionEventListener.companionManager.unregisterCompanionModel(this)
    }

    override fun initialize() {
        var hasChanged = false
        val currentAd = CompanionEventListener.companionManager.currentAd
        // Only a complete ad, with both resource and type present, whose selected companion
        // differs from the cached one is adopted. Otherwise the cached values stay and are
        // reported with hasChanged false. On a first call nothing is cached, so null is compared
        // with the new companion and the ad is adopted.
        if (currentAd?.companionResource != null && currentAd.companionResourceType != null && companionAdDataForModules?.selectedCompanionVast != currentAd.selectedCompanionVast) {
            this.companionRes = currentAd.companionResource
            this.companionResType = currentAd.companionResourceType
            companionAdDataForModules = currentAd
            adBaseManagerForModules = CompanionEventListener.companionManager.adBaseManagerForModules
            hasChanged = true
        }
        // onInitializationFinished always comes before the onUpdate from the same call.
        listener?.get()?.onInitializationFinished(companionId)
        listener?.get()?.onUpdate(companionId, hasChanged, companionRes, companionResType, companionAdDataForModules?.selectedCompanionVast?.companionClickThrough, companionAdDataForModules?.selectedCompanionVast?.width, companionAdDataForModules?.selectedCompanionVast?.height)
    }

    /**
     * Same effect as unregister.
     */
    override fun cleanup() {
        CompanionEventListener.companionManager.unregisterCompanionModel(this)
    }

    override fun checkForNewData() {
        var hasChanged = false
        val newData = CompanionEventListener.companionManager.currentAd
        // Take the current ad unless the same companion is already shown
        if (companionAdDataForModules?.selectedCompanionVast?.let { it == newData?.selectedCompanionVast } != true) {
            // Unlike initialize, this adopts the new data even when it is null or lacks a
            // resource, which clears the cache. With nothing cached, the let yields null, which is
            // not true, so the new data is taken.
            companionAdDataForModules = newData
            companionRes = newData?.companionResource
            companionResType = newData?.companionResourceType
            adBaseManagerForModules = CompanionEventListener.companionManager.adBaseManagerForModules
            hasChanged = true
        }
        // When the cached companion matched, hasChanged is false and the cached values are sent
        // again unchanged.
        listener?.get()?.onUpdate(companionId, hasChanged, companionRes, companionResType, companionAdDataForModules?.selectedCompanionVast?.companionClickThrough, companionAdDataForModules?.selectedCompanionVast?.width, companionAdDataForModules?.selectedCompanionVast?.height)
    }

    override fun notifyMotionEventUp(event: MotionEvent) {
        // No-op
    }

    override fun fireCreatedViewTrackingUrls() {
        CompanionEventListener.companionManager.apply {
            // The flag is read from the shared manager, not from this handler. The event is also
            // marked before the ad and manager are checked, so a call with either missing still
            // calls createEventHasBeenSent.
            if (!hasSentCreateViewEvent) {
                createEventHasBeenSent()
                this@CompanionAdHandler.adBaseManagerForModules?.let { adBaseManager ->
                    this@CompanionAdHandler.companionAdDataForModules?.let {
                        adBaseManager.impressionsAndTrackingsReporting.reportTrackings(adBaseManager, it, Tracking.EventType.CREATIVE_VIEW, Tracking.MetricType.COMPANION_AD_METRIC, true)
                    }
                }
            }
        }
    }

    override fun fireCompanionClickTrackingUrls() {
        companionAdDataForModules?.selectedCompanionVast?.companionClickTracking?.forEach {
            // A null or empty tracking value is skipped, and each non-empty URL is logged
            // separately before it is fired with macro expansion.
            val url = it.value ?: ""
            if (url.isNotEmpty()) {
                AdSdk.analytics?.log(
                    AnalyticsEvent(
                        "fire-click-tracking",
                        "ADREP",
                        AnalyticsCollector.Level.INFO,
                        mutableMapOf<String, Any?>().apply {
                            putAll(defaultAnalyticsParams(adBaseManagerForModules, companionAdDataForModules, null))
                        }, adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.toMap()
                    )
                )
                ClickTrackingFirer.fireWithMacroExpansion(url, adBaseManagerForModules, null, null)
            }
        }
        // Manager reporting and the final click log run even when there are no click tracking
        // URLs.
        adBaseManagerForModules?.let { adBaseManager ->
            companionAdDataForModules?.let { adBaseManager.impressionsAndTrackingsReporting.reportCompanionClickUrls(adBaseManager, it) }
        }
        AdSdk.analytics?.log(
            AnalyticsEvent(
                "ad-companion-view-click",
                "ADREP",
                AnalyticsCollector.Level.INFO,
                mutableMapOf<String, Any?>().apply {
                    putAll(defaultAnalyticsParams(adBaseManagerForModules, companionAdDataForModules, null))
                }, adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.toMap()
            )
        )
    }

    override fun checkVisibility() {
        listener?.get()?.onCheckVisibility()
    }

    override fun onContentFailedToLoad(errorCode: Int?, errorDescription: String?) {
        AdSdk.analytics?.log(
            AnalyticsEvent(
            "ad-companion-view-load-ad-error",
            "ADREN",
            AnalyticsCollector.Level.ERROR,
            mutableMapOf<String, Any?>().apply {
                putAll(defaultAnalyticsParams(adBaseManagerForModules, companionAdDataForModules, null))
                // The SDK error code is stored as text, while errorCode, when given, is stored as
                // the raw Int.
                put("error", SDKError.SDKErrorCode.COMPANION_VIEW_FAILED_TO_LOAD_CONTENT.rawValue.toString())
                errorCode?.let { put("errorCode", it) }
                errorDescription?.let {
                    // Long messages are cut to their first 200 characters, so a 350-character
                    // description keeps characters 0 to 199.
                    put("errorMessage", it.take(200))
                }
            }, adBaseManagerForModules?.analyticsLifecycle?.customData?.params?.toMap()
        ))
    }

    /**
     * Passes the error to the listener unchanged; unlike onUpdate, no companion id is sent.
     */
    internal fun errorOnAfrRequest(error: Error) {
        listener?.get()?.onAfrError(error)
    }

    /**
     * Overwrites the cache with whatever is pushed, including null, and always reports true
     * without comparing it to the cached companion.
     */
    internal fun setContent(ad: ModuleAd?, adBaseManager: AdBaseManagerForModules?) {
        companionAdDataForModules = ad
        companionRes = ad?.companionResource
        companionResType = ad?.companionResourceType
        this.adBaseManagerForModules = adBaseManager
        listener?.get()?.onUpdate(companionId, true, companionRes, companionResType, companionAdDataForModules?.selectedCompanionVast?.companionClickThrough, companionAdDataForModules?.selectedCompanionVast?.width, companionAdDataForModules?.selectedCompanionVast?.height)
    }

}
