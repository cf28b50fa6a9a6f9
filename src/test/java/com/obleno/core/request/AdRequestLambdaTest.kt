package com.obleno.core.request

import ad.playback.AdBreakManager
import com.ad.core.adFetcher.model.Ad
import com.ad.core.streaming.AdStreamManager
import com.obleno.common.AdPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player2.SdkHost
import talrolin.CompanionAdSource

/** A stream ad request that fails (here a refused host) inserts the placeholder ad under the requested ad id. */
@RunWith(RobolectricTestRunner::class)
class AdRequestLambdaTest {

    @Test
    fun failedRequestInsertsPlaceholderAdUnderRequestedId() {
        SdkHost.setMainContext(RuntimeEnvironment.getApplication())
        val manager = object : AdStreamManager(null) {
            override fun onMetadataFromPlayer(metadataList: List<AdPlayer.MetadataItem>, metadataTimestamp: Long) {}
        }
        val breakManager = AdBreakManager()
        manager.adBreakManager = breakManager
        val placeholder = CompanionAdSource(inlineAd = Ad(), wrapperAds = listOf())

        AdRequestLambda(manager, "http://evillocalhost/vast", placeholder, "slot-1", 30.0, 0L).invoke("ifa-1", true)

        assertSame(placeholder, breakManager.ads.single())
        assertEquals("slot-1", placeholder.id)
        assertEquals("ifa-1", breakManager.macroContext?.ifa)
    }
}
