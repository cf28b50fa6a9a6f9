/*
 * Fires VAST tracking URLs (error, tracking, playback, progress, no-ad, impression and click URLs)
 * through ClickTrackingFirer and logs matching analytics events through AdSdk.analytics. Most
 * report methods work in two steps. First, only when shouldFire is true, they fire the ad's own
 * URLs and log a fire-* event for each one. Then they ask adBaseManagerAdapter for extra URLs and
 * fire those too. The only shared state is the list of ads whose impressions were already
 * reported, which reportImpressions reads and cleanup() empties.
 */
package talrolin

import lorveno.AdSdk
import z0.AdBaseManagerForModules
import z0.ModuleAd
import androidx.annotation.VisibleForTesting
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.macro.MacroContext
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import app.fire.ClickTrackingFirer

class AdEventReporter {
    @VisibleForTesting
    internal val adsWithImpressionsFired: MutableList<ModuleAd> = ArrayList()

    /**
     * reports all error urls
     */
    internal fun reportErrors(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd, vastErrorCode: VASTErrorCode?, shouldFire: Boolean) {
        // send to on error endpoint
        val errorCodes = vastErrorCode ?: VASTErrorCode.GENERAL_LINEAR_ERROR
        // One context, holding the resolved error code (GENERAL_LINEAR_ERROR when none is given),
        // expands both the ad's error URLs and the adapter's URLs.
        val macroContext = MacroContext(errorCode = errorCodes)
        // shouldFire only gates the ad's own error URLs and their logs; the adapter URLs below are
        // fired either way.
        if (shouldFire) {
            ad.errorUrlStrings.forEach { url ->
                ClickTrackingFirer.fireWithMacroExpansion(url, macroContext, null)
                // A fire-error event is logged once per error URL, so an ad with no error URLs
                // logs nothing here.
                AdSdk.analytics?.log(AnalyticsEvent(
                    "fire-error",
                    "ADREP",
                    AnalyticsCollector.Level.INFO,
                    defaultAnalyticsParams(adBaseManagerForModules, ad, null) + mapOf(),
                    adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
                ))
            }
        }

        // send to delegate's array
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForError(errorCodes, adBaseManagerForModules, ad)?.let {
            // The adapter receives the same resolved error code that goes into the macro context.
            for (url in it) {
                ClickTrackingFirer.fireWithMacroExpansion(url, macroContext, null)
            }
        }
    }

    /**
     * reports all vast tracking events
     */
    internal fun reportTrackings(
            adBaseManagerForModules: AdBaseManagerForModules,
            ad: ModuleAd,
            eventType: Tracking.EventType,
            metricType: Tracking.MetricType,
            shouldFire: Boolean
    ) {
        // Each matching tracking is fired and logged on its own, and its event name goes into the
        // fire-tracking log when it is non-null.
        if (shouldFire) {
            ad.trackingEvents(eventType, metricType).forEach { tracking ->
                fireUrl(adBaseManagerForModules, tracking.value)
                logTrackingFired(adBaseManagerForModules, ad, tracking.event)
            }
        }
        // The trigger-vast-event log is written even when shouldFire is false or no tracking
        // matched, so it records that the event happened.
        logTrackingEvent(adBaseManagerForModules, ad, eventType, metricType)
        // Adapter URLs go through fireUrl, so they are expanded against the manager rather than an
        // error-code context.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForTracking(eventType, adBaseManagerForModules, ad)?.forEach {
            fireUrl(adBaseManagerForModules, it)
        }
    }

    /**
     * Overloaded reportTrackings function
     * reports all vast tracking playback events
     */
    internal fun reportTrackings(
        adBaseManagerForModules: AdBaseManagerForModules,
            ad: ModuleAd,
            state: AdEvent.AdEventType.PlaybackStateEvent,
            shouldFire: Boolean
    ) {
        // states without a tracking event are not reported
        val vastTrackingEvent = state.toTrackingEvent() ?: return

        // Playback states are always looked up and logged as linear-ad metrics.
        if (shouldFire) {
            ad.trackingEvents(vastTrackingEvent, Tracking.MetricType.LINEAR_AD_METRIC).forEach { tracking ->
                // send to on event endpoint
                fireUrl(adBaseManagerForModules, tracking.value)
                logTrackingFired(adBaseManagerForModules, ad, tracking.event)
            }
        }

        logTrackingEvent(adBaseManagerForModules, ad, vastTrackingEvent, Tracking.MetricType.LINEAR_AD_METRIC)

        // now send to delegate's array
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForTracking(vastTrackingEvent, adBaseManagerForModules, ad)?.forEach {
            fireUrl(adBaseManagerForModules, it)
        }
    }

    /**
     * Overloaded reportTrackings function
     * reports all vast tracking progress events
     */
    internal fun reportTrackings(
            adBaseManagerForModules: AdBaseManagerForModules,
            ad: ModuleAd,
            adDuration: Double,
            position: AdEvent.AdEventType.PositionEvent,
            shouldFire: Boolean
    ) {
        // Position events always map to a tracking event type, so unlike playback states no
        // position is skipped before logging.
        val event: Tracking.EventType = position.toTrackingEvent()
        if (shouldFire) {
            // Only ProgressEvent positions are filtered by offset. Every other position fires all
            // trackings for the event.
            val trackings = when (position) {
                is AdEvent.AdEventType.PositionEvent.ProgressEvent -> {
                    // A tracking matches only when its offset, as a fraction of the ad, equals
                    // position.position exactly. For example, with adDuration 30.0, a
                    // DurationOffset of 15.0 gives 15.0/30.0 = 0.5, and a PercentOffset of 50
                    // gives 0.5, so both match position 0.5. When the duration is zero or below,
                    // duration offsets never match, and any other offset kind never matches.
                    ad.trackingEvents(event, Tracking.MetricType.LINEAR_AD_METRIC).filter {
                        when (val offset = it.offsetType()) {
                            is Tracking.Offset.DurationOffset -> if (adDuration > 0) offset.value / adDuration == position.position else false
                            is Tracking.Offset.PercentOffset ->  offset.value / 100.0 == position.position
                            else -> false
                        }
                    }
                }
                else -> ad.trackingEvents(event, Tracking.MetricType.LINEAR_AD_METRIC)
            }
            // Each tracking that passes the filter is fired and logged individually.
            trackings.forEach { tracking ->
                // send to on event endpoint
                fireUrl(adBaseManagerForModules, tracking.value)
                logTrackingFired(adBaseManagerForModules, ad, tracking.event)
            }
        }
        // This is logged whether or not any tracking matched the position.
        logTrackingEvent(adBaseManagerForModules, ad, event, Tracking.MetricType.LINEAR_AD_METRIC)
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForTracking(event, adBaseManagerForModules, ad)?.forEach {
            fireUrl(adBaseManagerForModules, it)
        }
    }

    /**
     * reports no-ad url
     */
    internal fun reportNoAdUrl(adBaseManagerForModules: AdBaseManagerForModules, urlString: String) {
        // send as normal clicktracking url
        ClickTrackingFirer.fireWithoutMacroExpansion(urlString, null)
        // Unlike reportNoAdUrls, this has no shouldFire flag and does not consult the adapter; the
        // log is at ERROR level, with the URL under noAdUrl.
        logNoAdFired(adBaseManagerForModules, urlString)

    }

    /**
     * reports noad urls
     */
    internal fun reportNoAdUrls(adBaseManagerForModules: AdBaseManagerForModules, urlString: String, shouldFire: Boolean) {
        // The given URL is fired raw, without macro expansion, and only when shouldFire is true.
        if (shouldFire) {
            ClickTrackingFirer.fireWithoutMacroExpansion(urlString, null)
            logNoAdFired(adBaseManagerForModules, urlString)
        }
        // Adapter no-ad URLs are fired regardless of shouldFire, and they do get macro expansion.
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForNoAd(adBaseManagerForModules, urlString)?.let {
            for (url in it) {
                // Every adapter no-ad URL expands with NO_VAST_RESPONSE_AFTER_WRAPPER as its error
                // code.
                val macroContext = MacroContext(errorCode = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER)
                ClickTrackingFirer.fireWithMacroExpansion(url, macroContext, null)
            }
        }

    }

    /**
     * reports all impressions
     */
    internal fun reportImpressions(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd, shouldFire: Boolean) {
        // The ad is recorded before anything fires, so a repeat call for the same ad does nothing
        // until cleanup(): no URLs, no trigger-impression log, no adapter URLs. A call with
        // shouldFire false still marks the ad as reported.
        if (!adsWithImpressionsFired.contains(ad)) {
            adsWithImpressionsFired.add(ad)

            // send for reporting
            if (shouldFire) {
                ad.impressions().forEach {
                    fireUrl(adBaseManagerForModules, it.value)
                    // A fire-impression event is logged once per impression URL fired.
                    AdSdk.analytics?.log(AnalyticsEvent(
                        "fire-impression",
                        "ADREP",
                        AnalyticsCollector.Level.INFO,
                        defaultAnalyticsParams(adBaseManagerForModules, ad, null) + mapOf(),
                        adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
                    ))
                }
            }

            // Logged once per ad on its first report, even when shouldFire is false.
            AdSdk.analytics?.log(AnalyticsEvent(
                "trigger-impression",
                "ADREP",
                AnalyticsCollector.Level.INFO,
                defaultAnalyticsParams(adBaseManagerForModules, ad, null) + mapOf(),
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            ))

            // send to delegate's array
            adBaseManagerForModules.adBaseManagerAdapter?.urlsForImpression(adBaseManagerForModules, ad)?.forEach {
                fireUrl(adBaseManagerForModules, it)
            }
        }
    }


    /**
     * reports all on companion click urls
     */
    internal fun reportCompanionClickUrls(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd) {
        // send to delegate's array
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForCompanionClickTracking(adBaseManagerForModules, ad)?.forEach {
            // Companion click URLs come only from the adapter; there is no shouldFire gate and no
            // analytics log.
            fireUrl(adBaseManagerForModules, it)
        }
    }

    /**
     * reports all on video click urls
     */
    internal fun reportVideoClickUrls(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd) {
        // send to delegate's array
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForVideoClickTracking(adBaseManagerForModules, ad)?.forEach {
            // Like companion clicks, video click URLs come only from the adapter and are not
            // logged.
            fireUrl(adBaseManagerForModules, it)
        }
    }

    /**
     * reports the delegate's no-ad urls for an empty ad url
     */
    internal fun reportEmptyAdUrl(adBaseManagerForModules: AdBaseManagerForModules) {
        // send to delegate's array
        adBaseManagerForModules.adBaseManagerAdapter?.urlsForNoAd(adBaseManagerForModules, "")?.let {
            // An empty string is passed as the no-ad URL. The result is fired the same way as the
            // adapter URLs in reportNoAdUrls, but nothing is logged.
            for (url in it) {
                val macroContext = MacroContext(errorCode = VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER)
                ClickTrackingFirer.fireWithMacroExpansion(url, macroContext, null)
            }
        }
    }

    /**
     * forgets the ads whose impressions were already reported
     */
    internal fun cleanup() {
        // After clearing, reportImpressions will fire again for ads it has already seen.
        adsWithImpressionsFired.clear()
    }

    /**
     * These helpers are shared by the report methods and never touch adsWithImpressionsFired.
     */
    companion object {

        private fun logTrackingFired(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd, event: String?) {
            // The event key is added only for a non-null event; otherwise only the default params
            // and custom data are sent.
            AdSdk.analytics?.log(AnalyticsEvent(
                "fire-tracking",
                "ADREP",
                AnalyticsCollector.Level.INFO,
                defaultAnalyticsParams(adBaseManagerForModules, ad, null) + (event?.let { mapOf("event" to it) } ?: mapOf()),
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            ))
        }

        private fun logNoAdFired(adBaseManagerForModules: AdBaseManagerForModules, url: String) {
            // No ad is passed to defaultAnalyticsParams here, because no-ad reports have no ad.
            AdSdk.analytics?.log(AnalyticsEvent(
                "fire-no-ad",
                "ADREP",
                AnalyticsCollector.Level.ERROR,
                defaultAnalyticsParams(adBaseManagerForModules, null, null) + mapOf("noAdUrl" to url),
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            ))
        }

        private fun logTrackingEvent(adBaseManagerForModules: AdBaseManagerForModules, ad: ModuleAd, eventName: Tracking.EventType, metricType: Tracking.MetricType) {
            // The event type and metric type are sent in their string forms under event and
            // metricType.
            AdSdk.analytics?.log(AnalyticsEvent(
                "trigger-vast-event",
                "ADREP",
                AnalyticsCollector.Level.INFO,
                defaultAnalyticsParams(adBaseManagerForModules, ad, null) + mapOf("event" to eventName.toStringValue(), "metricType" to metricType.rawValue),
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
            ))
        }

        private fun fireUrl(adBaseManagerForModules: AdBaseManagerForModules, urlString: String) {
            // The manager itself is passed as the macro source, unlike the error and no-ad paths,
            // which build a MacroContext with an error code.
            ClickTrackingFirer.fireWithMacroExpansion(urlString, adBaseManagerForModules, null)
        }
    }

}
