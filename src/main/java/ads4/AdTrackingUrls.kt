/*
 * Lists the tracking URLs an AdBaseManager should call for one ad situation: no ad, an impression,
 * a tracking event, a VAST error, or a video or companion click. Each method has a default body
 * that returns an empty list, so an implementer overrides only the cases it serves.
 */
package ads4

import com.ad.core.adFetcher.model.Tracking
import com.obleno.common.macro.VASTErrorCode

interface AdTrackingUrls {
    fun urlsForNoAd(adBaseManager: AdBaseManager, noAdUrlString: String): List<String> {
        return emptyList<String>()
    }

    fun urlsForImpression(adBaseManager: AdBaseManager, adData: VastAd): List<String> {
        return emptyList<String>()
    }

    fun urlsForTracking(
        event: Tracking.EventType,
        adBaseManager: AdBaseManager,
        adData: VastAd
    ): List<String> {
        return emptyList<String>()
    }

    fun urlsForError(
        errorCode: VASTErrorCode,
        adBaseManager: AdBaseManager,
        adData: VastAd
    ): List<String> {
        return emptyList<String>()
    }

    fun urlsForVideoClickTracking(adBaseManager: AdBaseManager, adData: VastAd): List<String> {
        return emptyList<String>()
    }

    fun urlsForCompanionClickTracking(adBaseManager: AdBaseManager, adData: VastAd): List<String> {
        return emptyList<String>()
    }
}
