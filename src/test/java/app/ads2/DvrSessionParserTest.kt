package app.ads2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The DVR session answer gives its query parameters; a malformed answer or a JSON null gives no
 * session instead of an exception.
 */
class DvrSessionParserTest {

    @Test
    fun sessionAnswerGivesItsQueryParameters() {
        val session = DvrSessionParser().fromJson("""{"queryParameters":{"dvr-session":"s1","t":"42"}}""")
        assertEquals(mapOf("dvr-session" to "s1", "t" to "42"), session?.queryParameters)
    }

    @Test
    fun malformedOrNullAnswerGivesNoSession() {
        assertNull(DvrSessionParser().fromJson("{\"queryParameters\":"))
        assertNull(DvrSessionParser().fromJson("null"))
    }
}
