package com.obleno.core.playback2

import ad.playback.AdBreakManager
import ads4.AdBaseManager
import ads4.AdEventListener
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackStateEvent
import com.ad.core.adFetcher.model.Ad
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talrolin.CompanionAdSource

@RunWith(RobolectricTestRunner::class)
class PlayStartEventLambdaTest {

    /** With no current ad nothing is told; then play start and pause store and tell the current ad's buffering state. */
    @Test
    fun playStartAndPauseReportTheCurrentAdsBufferingState() = runBlocking {
        val session = AdBreakManager()
        val heard = mutableListOf<AdEvent>()
        session.setListener(object : AdEventListener {
            override fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent) { heard.add(event) }
            override fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error) {}
        })
        PlayStartEventLambda(session)(this)
        assertEquals(0, heard.size)

        val ad = CompanionAdSource("a", Ad("a"), emptyList())
        session.adsList.add(ad)
        session.adStateList.add(PlaybackStateEvent.ReadyForPlayEvent)
        session.currentAdIndex = 0
        PlayStartEventLambda(session)(this)
        PauseEventLambda(session)(this)
        assertEquals(
            listOf(PlaybackStateEvent.WillStartBufferingEvent, PlaybackStateEvent.DidFinishBufferingEvent),
            heard.map { it.type })
        assertSame(ad, heard[0].ad)
        assertEquals(PlaybackStateEvent.DidFinishBufferingEvent, session.adStateList[0])
    }
}
