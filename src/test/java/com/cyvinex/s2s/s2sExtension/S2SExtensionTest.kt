package com.cyvinex.s2s.s2sExtension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cyvinex.s2s.builder.request.RequestCommon
import com.cyvinex.s2s.s2sagent.S2SConfig
import com.cyvinex.s2s.s2sagent.StreamPositionCallback
import com.cyvinex.s2s.transmitter.ITransmitter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The extension polls the bound player every 500 ms: playback starts the content agent, and a jump
 * of 1.5 s or more (a seek) stops it at the last position before playback is measured again.
 */
@RunWith(RobolectricTestRunner::class)
class S2SExtensionTest {

    private val context = RuntimeEnvironment.getApplication()
    private var positionMs = 0L
    private val binding = object : PlayerBinding(context) {
        override fun activateAdSupport() {}
        override fun getVideoURL() = "https://example.org/episode.mp3"
        override fun getCurrentPosition() = positionMs
        override fun getDuration() = 600_000L
        override fun getPlayBackSpeed() = 1f
        override fun isLiveStream() = false
        override fun getCurrentLiveOffsetMs() = 0L
        override fun isBufferingOrIdle() = false
        override fun isPlaying() = true
        override fun isPlayerDead() = false
        override fun getStreamPositionCallback() = StreamPositionCallback { positionMs.toInt() }
        override fun isPlayingAd() = false
    }

    @Test
    fun seekStopsTheContentAgentAtTheLastPositionThenPlaysAgain() {
        val sent = mutableListOf<String>()
        val extension = S2SExtension(S2SConfig("https://s2s.example/", "media-1", true, null),
            ContentMetadata("content-1", hashMapOf(), null), context)
        extension.contentAgent.transmitter = ITransmitter { r ->
            (r as RequestCommon).let { sent.add("${it.requestType}@${it.params["position"]}") }
        }
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        extension.bindPlayer(binding, owner)
        owner.lifecycle.currentState = Lifecycle.State.STARTED

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        positionMs = 1_000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        positionMs = 60_000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(listOf("playOnDemand@0", "stop@1000", "playOnDemand@60000"), sent)
    }
}
