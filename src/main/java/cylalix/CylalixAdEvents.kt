/*
 * Wraps an OMID AdEvents object, logging each call before forwarding it. Audio or video ads report
 * loading with VastProperties, either passed in or built from a skip offset. Display ads use the
 * no-argument loaded(), and impressionOccurred forwards the impression. The wrapper keeps no state
 * beyond the wrapped AdEvents.
 */
package cylalix

import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.media.Position
import com.iab.omid.library.adswizz.adsession.media.VastProperties
import com.iab.omid.library.adswizz.adsession.AdEvents

internal class CylalixAdEvents(private val adEvents: AdEvents) {

    init {
        DefaultLogger.d("CylalixAdEvents", "CylalixAdEvents created with: adEvents = [$adEvents]")
    }

    fun impressionOccurred() {
        DefaultLogger.d("CylalixAdEvents", "impressionOccurred called with: adEvents = [$adEvents]")
        adEvents.impressionOccurred()
    }

    fun loaded(vastProperties: VastProperties) {
        DefaultLogger.d("CylalixAdEvents", "loaded() called with: vastProperties = [$vastProperties]")
        adEvents.loaded(vastProperties)
    }

    /**
     * Skippable media when skipOffset is positive, otherwise non-skippable; position is standalone.
     */
    fun loaded(skipOffset: Double, autoPlay: Boolean) {
        // The Double offset is narrowed to Float, so 5.0 gives a skippable offset of 5.0f, while
        // 0.0 or -1.0 take the non-skippable branch.
        loaded(
            if (skipOffset > 0) VastProperties.createVastPropertiesForSkippableMedia(skipOffset.toFloat(), autoPlay, Position.STANDALONE)
            else VastProperties.createVastPropertiesForNonSkippableMedia(autoPlay, Position.STANDALONE)
        )
    }

    fun loaded() {
        // display ads
        DefaultLogger.d("CylalixAdEvents", "loaded() called with no args (Display ads)")
        adEvents.loaded()
    }

    companion object
}
