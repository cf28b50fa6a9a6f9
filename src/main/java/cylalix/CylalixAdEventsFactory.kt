/*
 * Builds a CylalixAdEvents for a given AdSession by creating OMID AdEvents for that session and
 * wrapping them.
 */
package cylalix

import androidx.annotation.VisibleForTesting
import com.iab.omid.library.adswizz.adsession.AdEvents
import com.iab.omid.library.adswizz.adsession.AdSession

internal object CylalixAdEventsFactory {
    fun create(adSession: AdSession): CylalixAdEvents {
        return CylalixAdEvents(provideAdEvents(adSession))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun provideAdEvents(adSession: AdSession): AdEvents {
        return AdEvents.createAdEvents(adSession)
    }
}
