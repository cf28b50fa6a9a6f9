package ads.metadata

import android.util.Base64
import app.ads2.AdDetails
import com.obleno.common.AdPlayer
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad details carried by a stream's metadata (AdsWizz "adwData" fields, each base64-encoded). */
@RunWith(RobolectricTestRunner::class)
class AdwDataDecoderTest {

    private fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)

    private fun adwData(ctx: String) =
        "StreamTitle='Song';adwData=" + listOf("duration=15500", "adId=123", "czid=77", "ctx=$ctx").joinToString(",") { b64(it) }

    @Test
    fun readsTheFieldsAndTakesTheInteractiveUrlOfTheContextOverHttps() {
        val ctx = b64("http://ads.example.com/companion^|i:" + b64("http://ads.example.com/interactive"))
        val details = AdwDataDecoder(true).decodeString(adwData(ctx))!!
        assertEquals(15.5, details.duration, 0.0)
        assertEquals("123", details.adId)
        assertEquals("77", details.czId)
        assertEquals(ctx, details.oblenoContext)
        assertEquals("https://ads.example.com/interactive", details.interactiveUrl)
        // The context also holds a plain (non-interactive) creative.
        assertTrue(details.hasCompanion)
    }

    @Test
    fun decodesAGzippedContextFromTheFirstItemThatCarriesAdData() {
        val zipped = ByteArrayOutputStream().also { out ->
            GZIPOutputStream(out).use { it.write(("|i:" + b64("http://ads.example.com/i")).toByteArray()) }
        }.toByteArray()
        val ctx = "gzip_" + b64(Base64.encodeToString(zipped, Base64.NO_WRAP))
        val found = mutableListOf<AdDetails>()
        AdwDataDecoder(false).decode(
            listOf(AdPlayer.MetadataItem("title", "Song"), AdPlayer.MetadataItem("title", adwData(ctx))),
        ) { found.add(it) }
        assertEquals(1, found.size)
        assertEquals("http://ads.example.com/i", found[0].interactiveUrl)
        assertFalse(found[0].hasCompanion)
        assertNull(AdwDataDecoder(false).decodeString("StreamTitle='Song'"))
    }
}
