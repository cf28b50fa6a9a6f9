package adrequest

import android.net.Uri
import com.obleno.common.SDKError
import com.obleno.core.adFetcher.OblenoAdZone
import com.obleno.core.adFetcher.OblenoShimZone
import core.manager.ConsentStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad request url the builder makes: the request's zones, alias and options as its parameters, after the url's own query. */
@RunWith(RobolectricTestRunner::class)
class ZoneRequestBuilderTest {

    @After
    fun tearDown() = ConsentStore.cleanup()

    @Test
    fun requestUrlCarriesTheZonesShimLastAndTheOptions() {
        ConsentStore.initialize("player-1")
        val uri: Uri = ZoneRequestBuilder().withServer("ads.example.test/www/delivery/vast.php?a=1")
            .withScheme("https").withZones(setOf(OblenoAdZone("z1")))
            .withShimZone(OblenoShimZone(zoneId = "s1", maxDeadAir = 5)).withZoneAlias("morning")
            .withDuration(0).isPlayingLive().build().buildSynchronizedUri()

        assertEquals("https", uri.scheme)
        assertEquals("ads.example.test", uri.authority)
        assertEquals("/www/delivery/vast.php", uri.path)
        assertEquals("a", uri.queryParameterNames.first())
        assertEquals("""[{"zoneId":"z1"},{"zoneId":"s1","shims":true,"maxDeadAir":5}]""", uri.getQueryParameter("aw_0_req.adEvents"))
        assertEquals("morning", uri.getQueryParameter("aw_0_1st.zonealias"))
        assertEquals("player-1", uri.getQueryParameter("aw_0_1st.playerId"))
        assertEquals("true", uri.getQueryParameter("playLive"))
        assertNull(uri.getQueryParameter("aw_0_1st.duration"))
        assertNull(uri.getQueryParameter("repokey"))
    }

    @Test
    fun buildNeedsServerThenSchemeAndUrlNeedsPlayerId() {
        val noServer = assertThrows(SDKError::class.java) { ZoneRequestBuilder().build() }
        assertEquals(SDKError.SDKErrorCode.MISSING_AD_SERVER, noServer.sdkErrorCode)
        val noScheme = assertThrows(SDKError::class.java) { ZoneRequestBuilder().withServer("ads.example.test").build() }
        assertEquals(SDKError.SDKErrorCode.MISSING_HTTP_SCHEME, noScheme.sdkErrorCode)
        val request = ZoneRequestBuilder().withServer("ads.example.test").withScheme("http").build()
        val noPlayer = assertThrows(SDKError::class.java) { request.buildSynchronizedUri() }
        assertEquals(SDKError.SDKErrorCode.MISSING_PLAYER_ID, noPlayer.sdkErrorCode)
    }
}
