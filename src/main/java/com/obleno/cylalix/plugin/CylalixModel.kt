package com.obleno.cylalix.plugin

import android.content.Context
import ad.model.Verification
import com.ad.core.adFetcher.model.Ad
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.Partner
import cylalix.CylalixAdEventsFactory
import cylalix.CylalixAdSessionFactory
import cylalix.CylalixTracker
import cylalix.CylalixTrackerData
import cylalix.CylalixTrackerFactory
import cylalix.CylalixUtil
import cylalix.CylalixVideoEventsFactory
import cylalix.OmidJsLoader

/**
 * Keeps the CYLALIX tracker of the ad now playing: one OMID session per ad, started when the ad
 * starts playing and finished when it ends; the ad's events in between go to it.
 */
internal class CylalixModel(private val context: Context) {

    private var audioTrackerFactory: CylalixTrackerFactory? = null
    private var videoTrackerFactory: CylalixTrackerFactory? = null

    internal var tracker: CylalixTracker? = null
        private set

    fun setupCylalixFactories() {
        val adSessionFactory = CylalixAdSessionFactory(
            Partner.createPartner(OmidPartner.NAME, OmidPartner.hostAppVersion), OmidJsLoader(context), context
        )
        audioTrackerFactory = CylalixTrackerFactory(adSessionFactory, CylalixAdEventsFactory, CylalixVideoEventsFactory, CreativeType.AUDIO)
        videoTrackerFactory = CylalixTrackerFactory(adSessionFactory, CylalixAdEventsFactory, CylalixVideoEventsFactory, CreativeType.VIDEO)
    }

    /**
     * Finishes the session of the previous ad, then starts one for this ad with its verification
     * scripts and reports it loaded, its impression and its start.
     */
    fun setupAndStartCylalixTracking(
        verifications: List<Verification>,
        adType: Ad.AdType,
        adId: String?,
        skipOffset: Double?,
        duration: Double,
        volume: Float,
        videoViewId: Int?
    ) {
        finishCylalixTracking()
        val factory = (if (adType == Ad.AdType.VIDEO) videoTrackerFactory else audioTrackerFactory) ?: return
        val resources = CylalixUtil.generateVerificationScriptResources(verifications)
        tracker = factory.create(resources, CylalixTrackerData(adId, (skipOffset ?: 0.0).toFloat(), videoViewId)).apply {
            if (onStartTracking()) startTracking() else logSessionStartError()
            onLoaded(skipOffset ?: 0.0, true)
            onImpression()
            onStart(duration, volume)
        }
    }

    fun finishCylalixTracking() {
        tracker?.shutDown()
        tracker = null
    }

    fun onComplete() { tracker?.onComplete() }

    fun onError(message: String) { tracker?.onError(message) }

    fun onFirstQuartile() { tracker?.onFirstQuartile() }

    fun onMidpoint() { tracker?.onMidpoint() }

    fun onPause() { tracker?.onPause() }

    fun onPlayerVolumeChange(volume: Float) { tracker?.onPlayerVolumeChange(volume) }

    fun onResume() { tracker?.onResume() }

    fun onSkip() { tracker?.onSkip() }

    fun onThirdQuartile() { tracker?.onThirdQuartile() }
}
