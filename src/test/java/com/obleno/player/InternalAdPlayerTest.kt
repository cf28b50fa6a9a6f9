package com.obleno.player

import android.net.Uri
import app.player4.tryToGetInternalAdPlayerInstance
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.upstream.DataSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player2.SdkHost
import java.io.IOException

/**
 * The second of two enqueued ads fails to load and is dropped; the retry of that load had already started in the
 * player, whose start event still names the dropped window and arrives after the error.
 */
@RunWith(RobolectricTestRunner::class)
class InternalAdPlayerTest {

    private fun window(index: Int) =
        AnalyticsListener.EventTime(0, Timeline.EMPTY, index, null, 0, Timeline.EMPTY, 0, null, 0, 0)

    private fun load(url: String) = LoadEventInfo(1, DataSpec(Uri.parse(url)), 0)

    @Test
    fun loadStartOfDroppedWindowAfterItsErrorIsIgnored() {
        SdkHost.setMainContext(RuntimeEnvironment.getApplication())
        val player = tryToGetInternalAdPlayerInstance(false, false, null) as InternalAdPlayer
        player.enqueue("http://127.0.0.1:9/first.mp3", 0)
        player.enqueue("http://127.0.0.1:9/second.mp3", 1)

        player.onLoadError(window(1), load("http://127.0.0.1:9/second.mp3"), MediaLoadData(C.DATA_TYPE_MEDIA), IOException("refused"), false)
        player.onLoadStarted(window(1), load("http://127.0.0.1:9/second.mp3"), MediaLoadData(C.DATA_TYPE_MEDIA))

        assertEquals(listOf(InternalAdPlayer.AssetState.INITIALIZED, InternalAdPlayer.AssetState.FAILED), player.playlist.map { it.assetState })
        player.release()
    }
}
