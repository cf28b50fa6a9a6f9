package com.obleno.core.callback

import android.net.Uri
import com.ad.core.utils.phone.FetchResult
import com.obleno.core.podcast.OblenoAdPodcastManager
import obleno.core.HttpRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player2.SdkHost
import player2.ApiResponse

/** The podcast session id comes from the response url's listeningSessionID first, else from the AISSessionId cookie. */
@RunWith(RobolectricTestRunner::class)
class SessionIdFetchCallbackTest {

    private val uri = Uri.parse("http://localhost/podcast.mp3")

    private fun sessionIdFrom(response: ApiResponse): String? {
        var sessionId: String? = "not called"
        // The podcast player builds its internal ExoPlayer on the SDK host's context.
        SdkHost.setMainContext(RuntimeEnvironment.getApplication())
        SessionIdFetchCallback(OblenoAdPodcastManager(null), uri) { sessionId = it }
            .invoke(HttpRequest(uri.toString()), FetchResult.Success(response))
        return sessionId
    }

    @Test
    fun queryParameterWinsOverCookie() {
        val response = ApiResponse("http://localhost/podcast.mp3?listeningSessionID=q-42", null,
            mapOf("Set-Cookie" to listOf("AISSessionId=c-7; Path=/")))
        assertEquals("q-42", sessionIdFrom(response))
    }

    @Test
    fun cookieGivesTheSessionIdWhenTheUrlHasNone() {
        val response = ApiResponse("http://localhost/podcast.mp3", null,
            mapOf("Set-Cookie" to listOf("AISSessionId=c-7; Path=/")))
        assertEquals("c-7", sessionIdFrom(response))
    }

    @Test
    fun theSessionCookieIsFoundAmongOtherCookies() {
        val response = ApiResponse("http://localhost/podcast.mp3", null,
            mapOf("Set-Cookie" to listOf("AISSessionId=c-7; Path=/", "lang=en; Path=/")))
        assertEquals("c-7", sessionIdFrom(response))
    }
}
