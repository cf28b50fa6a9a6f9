/*
 * Creates the tracker that matches the creative type fixed for this factory. Before building it,
 * create appends test scripts to the caller's verification list according to the global Utils
 * flags. That list is therefore changed in place, and the same instance is handed to the tracker.
 * Audio creatives get a TrackingSession and video creatives a VideoAdSessionTracker, and both
 * share the injected session, event and media factories.
 */
package cylalix

import audio.TrackingSession
import com.obleno.common.Utils
import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource
import cylalix.video.tracking.VideoAdSessionTracker

internal class CylalixTrackerFactory(
    private val cylalixAdSessionFactory: CylalixAdSessionFactory,
    private val cylalixAdEventsFactory: CylalixAdEventsFactory,
    private val cylalixMediaEventsFactory: CylalixVideoEventsFactory,
    private val creativeType: CreativeType
) {
    fun create(verificationScriptResources: MutableList<VerificationScriptResource>, cylalixTrackerData: CylalixTrackerData): CylalixTracker {
        // Test verification script
        DefaultLogger.d("CylalixTrackerFactory", "Is CYLALIX testing enabled: ${Utils.enablCylalixTesting}")
        // The testing flag maps to the validation script, and the certification flag maps to the
        // compliance script.
        CylalixUtil.addTestScripts(CylalixTestParams(Utils.enablCylalixTesting, Utils.enableCylalixCertification), verificationScriptResources)
        return when (creativeType) {
            CreativeType.AUDIO -> TrackingSession(
                verificationScriptResources = verificationScriptResources,
                adSessionFactory = cylalixAdSessionFactory,
                adEventsFactory = cylalixAdEventsFactory,
                mediaEventsFactory = cylalixMediaEventsFactory,
                cylalixVideoData = cylalixTrackerData
            )
            CreativeType.VIDEO -> VideoAdSessionTracker(
                verificationScriptResources = verificationScriptResources,
                cylalixAdSessionFactory = cylalixAdSessionFactory,
                cylalixAdEventsFactory = cylalixAdEventsFactory,
                cylalixVideoEventsFactory = cylalixMediaEventsFactory,
                cylalixVideoData = cylalixTrackerData
            )
            else -> {
                // Any other creative type, such as a display one, fails at once with an exception
                // instead of returning a tracker.
                throw UnsupportedOperationException("Unsupported creative type: $creativeType")
            }
        }
    }
}
