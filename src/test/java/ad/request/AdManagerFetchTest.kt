package ad.request

import android.os.Looper
import com.ad.core.macro.MacroContext
import com.obleno.common.SDKError
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/** The VAST fetch manager follows a wrapper to its inline ad over HTTP, and refuses hosts outside its allowed domains. */
@RunWith(RobolectricTestRunner::class)
class AdManagerFetchTest {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("localhost"), 0), 0)
    private val base = "http://localhost:${server.address.port}"

    private fun serve(path: String, xml: String) = server.createContext(path) { ex ->
        val body = xml.toByteArray()
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun followsWrapperToItsInlineAd() {
        serve("/wrapper", "<VAST version=\"4.1\"><Ad id=\"w\"><Wrapper><AdSystem>Wrap</AdSystem>"
            + "<VASTAdTagURI><![CDATA[$base/inline]]></VASTAdTagURI></Wrapper></Ad></VAST>")
        serve("/inline", "<VAST version=\"4.1\"><Ad id=\"ad-1\"><InLine><AdSystem>S</AdSystem><AdTitle>T</AdTitle>"
            + "<Impression><![CDATA[$base/imp]]></Impression><Creatives><Creative id=\"c\"><Linear><Duration>00:00:15</Duration>"
            + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"audio/mpeg\" bitrate=\"128\"><![CDATA[$base/ad.mp3]]></MediaFile>"
            + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>")
        server.start()
        val request = AdRequest.Builder().withUrlString("$base/wrapper").build()!!
        var ads: List<talrolin.CompanionAdSource>? = null
        AdManager(request).fetchAds(MacroContext()) { found, _, _, _ -> ads = found }
        val deadline = System.currentTimeMillis() + 10_000
        while (ads == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val ad = ads!!.single()
        assertEquals("ad-1", ad.inlineAd.id)
        assertEquals(listOf("w"), ad.wrapperAds.map { it.id })
    }

    @Test
    fun errorOnlyVastGivesNoAdsNoErrorAndItsErrorUrlWithTheAfterWrapperCode() {
        serve("/noad", "<VAST version=\"4.1\"><Error><![CDATA[$base/err?code=[ERRORCODE]]]></Error></VAST>")
        server.start()
        val request = AdRequest.Builder().withUrlString("$base/noad").build()!!
        var result: Triple<List<talrolin.CompanionAdSource>?, Map<Int, List<String>>?, Error?>? = null
        AdManager(request).fetchAds(MacroContext()) { found, registry, e, _ -> result = Triple(found, registry, e) }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(0, result!!.first!!.size)
        assertEquals(mapOf(0 to listOf("$base/err?code=303")), result!!.second)
        assertNull(result!!.third)
    }

    @Test
    fun refusesHostOutsideAllowedDomains() {
        val request = AdRequest.Builder().withUrlString("http://evillocalhost/vast").build()!!
        var error: Error? = null
        var ads: List<talrolin.CompanionAdSource>? = listOf()
        AdManager(request).fetchAds(MacroContext()) { found, _, e, _ -> ads = found; error = e }
        assertNull(ads)
        assertEquals(SDKError.SDKErrorCode.UNSUPPORTED_HOST, (error as SDKError).sdkErrorCode)
    }
}
