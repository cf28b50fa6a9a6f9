package cylalix

import androidx.annotation.VisibleForTesting
import cylalix.MediaEvents
import omid.AdSession

object CylalixVideoEventsFactory {
    /**
     * Goes through provideMediaEvents so tests can call that step directly with their own session.
     */
    fun create(adSession: AdSession): CylalixMediaEvents = CylalixMediaEvents(provideMediaEvents(adSession))

    // Public only so that tests can reach it.
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun provideMediaEvents(adSession: AdSession): MediaEvents = MediaEvents.createMediaEvents(adSession)
}
