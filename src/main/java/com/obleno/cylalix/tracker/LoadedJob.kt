/*
 * Builds VAST properties for the ad and reports the loaded event through the tracker's ad events,
 * then records the outcome on the session.
 */
package com.obleno.cylalix.tracker

import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.media.Position
import com.iab.omid.library.adswizz.adsession.media.VastProperties
import cylalix.CylalixTracker

/**
 * Will send an OMID Loaded event.
 */
internal class LoadedJob(
    private val session: CylalixTracker,
    private val skipOffset: Double,
    private val skippable: Boolean
) {
    fun run() {
        var adVastProperties: VastProperties

        // Skippable media
        if (session.skipDelaySec < skipOffset) {
            adVastProperties = VastProperties.createVastPropertiesForSkippableMedia(
                session.skipDelaySec, skippable, Position.STANDALONE
            )
        }
        // Non-skippable media
        else {
            // The skippable flag is passed as given in both branches.
            adVastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(skippable, Position.STANDALONE)
        }

        DefaultLogger.i("CylalixTracker", "onLoaded(): Calling CYLALIX adEvents.loaded() with vastProperties: $adVastProperties")

        // The ok log follows when adEvents is present; a null adEvents falls through to
        // logAdLoadedError.
        session.adEvents?.loaded(adVastProperties)?.let {
            session.logAdLoadedOk()
        } ?: run {
            session.logAdLoadedError()
        }
    }
}
