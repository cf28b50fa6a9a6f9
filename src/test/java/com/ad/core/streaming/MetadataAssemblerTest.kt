package com.ad.core.streaming

import android.net.Uri
import ads4.AdBaseManager
import com.obleno.common.AdPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player2.SdkHost

/** Stream metadata arriving in pieces is held back until a piece ends with a comma, then handed on joined as the title. */
@RunWith(RobolectricTestRunner::class)
class MetadataAssemblerTest {

    @Test
    fun holdsPartialMetadataUntilCommaEndedPiece() {
        SdkHost.setMainContext(RuntimeEnvironment.getApplication())
        val changed = mutableListOf<AdPlayer.MetadataItem>()
        val manager = object : AdStreamManager(null) {
            override fun onMetadataFromPlayer(metadataList: List<AdPlayer.MetadataItem>, metadataTimestamp: Long) {}
        }
        manager.addListener(object : AdStreamManager.AdStreamListener {
            override fun willStartPlayingUrl(adStreamManager: AdStreamManager, url: Uri) {}
            override fun didPausePlayingUrl(adStreamManager: AdStreamManager, url: Uri) {}
            override fun didResumePlayingUrl(adStreamManager: AdStreamManager, url: Uri) {}
            override fun didFinishPlayingUrl(adStreamManager: AdStreamManager, url: Uri) {}
            override fun adBreakStarted(adStreamManager: AdStreamManager, adBaseManager: AdBaseManager) {}
            override fun adBreakEnded(adStreamManager: AdStreamManager, adBaseManager: AdBaseManager) {}
            override fun onDvrMetadataReceived(adStreamManager: AdStreamManager, dvrBufferInfo: DvrBufferInfo) {}
            override fun onError(adStreamManager: AdStreamManager, error: Error) {}
            override fun onMetadataChanged(adStreamManager: AdStreamManager, metadataItem: AdPlayer.MetadataItem) {
                changed.add(metadataItem)
            }
        })

        MetadataAssembler(listOf(AdPlayer.MetadataItem("StreamTitle", "Artist - S")), manager).assemble()
        assertEquals(0, changed.size)

        MetadataAssembler(listOf(AdPlayer.MetadataItem("StreamTitle", "ong,")), manager).assemble()
        assertEquals(listOf(AdPlayer.MetadataItem("title", "Artist - Song,")), changed)
    }
}
