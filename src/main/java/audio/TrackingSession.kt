package audio

import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ImpressionType
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource
import cylalix.CylalixAdEventsFactory
import cylalix.CylalixAdSessionFactory
import cylalix.CylalixTracker
import cylalix.CylalixTrackerData
import cylalix.CylalixVideoEventsFactory

/**
 * CYLALIX tracker of an audio ad. An audio ad has no view to register, so its session can always
 * start.
 */
class TrackingSession internal constructor(
    verificationScriptResources: List<VerificationScriptResource>,
    adSessionFactory: CylalixAdSessionFactory,
    adEventsFactory: CylalixAdEventsFactory,
    mediaEventsFactory: CylalixVideoEventsFactory,
    cylalixVideoData: CylalixTrackerData
) : CylalixTracker(
    adSessionFactory, adEventsFactory, mediaEventsFactory, verificationScriptResources, cylalixVideoData,
    CreativeType.AUDIO, ImpressionType.BEGIN_TO_RENDER
) {
    override fun onStartTracking(): Boolean = true
}
