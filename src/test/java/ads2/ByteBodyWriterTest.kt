package ads2

import android.util.JsonWriter
import java.io.StringWriter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A short body is sent inline as Base64; a long one only as a digest; both with their length. */
@RunWith(RobolectricTestRunner::class)
class ByteBodyWriterTest {

    private fun params(body: ByteArray): JSONObject {
        val out = StringWriter()
        JsonWriter(out).apply { beginObject(); ByteBodyWriter(body).writeTo(this); endObject(); close() }
        return JSONObject(out.toString()).getJSONObject("params")
    }

    @Test
    fun shortBodyInlineLongBodyAsDigest() {
        val short = params("abc".toByteArray())
        assertEquals("YWJj", short.getString("body").trim())
        assertEquals(3, short.getInt("bodylength"))

        val long = params(ByteArray(10000))
        assertFalse(long.has("body"))
        assertTrue(long.getString("bodydigest").isNotEmpty())
        assertEquals(10000, long.getInt("bodylength"))
    }
}
