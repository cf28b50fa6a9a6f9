/*
 * Builds a CylalixMediaEvents wrapper around the OMID MediaEvents created for a given ad session;
 * CylalixTracker calls create when its session exists.
 */
package cylalix

import androidx.annotation.VisibleForTesting
import com.iab.omid.library.adswizz.adsession.media.MediaEvents
import com.iab.omid.library.adswizz.adsession.AdSession

object CylalixVideoEventsFactory {
    fun create(adSession: AdSession): CylalixMediaEvents = CylalixMediaEvents(provideMediaEvents(adSession))

    // Public only so that tests can reach it.
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun provideMediaEvents(adSession: AdSession): MediaEvents = MediaEvents.createMediaEvents(adSession)
}
