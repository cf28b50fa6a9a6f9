package app.logging3

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The logging API the app calls: tag-first, receiver and Logger forms, all written through android.util.Log. */
@RunWith(RobolectricTestRunner::class)
class LoggingTest {

    @Before
    fun clear() = ShadowLog.clear()

    private fun last() = ShadowLog.getLogs().last()

    @Test
    fun tagFirstFormsUseTheObjectsClassNameAndJoinTheParts() {
        info(this, "feed", "Retrying...")
        assertEquals(Log.INFO, last().type)
        assertEquals("LoggingTest", last().tag)
        assertEquals("feed: Retrying...", last().msg)
    }

    @Test
    fun aStringSourceIsUsedAsTheTag() {
        debug("news", "Loading from cache...")
        assertEquals(Log.DEBUG, last().type)
        assertEquals("news", last().tag)
        assertEquals("Loading from cache...", last().msg)
    }

    @Test
    fun receiverFormsAndThrowablesCarryTheStackTrace() {
        error(IllegalStateException("boom"), "Error loading feed")
        assertEquals(Log.ERROR, last().type)
        assertEquals("LoggingTest", last().tag)
        assertTrue(last().msg.startsWith("Error loading feed\n"))
        assertTrue(last().msg.contains("IllegalStateException: boom"))
    }

    @Test
    fun loggerObjectWritesEachLevel() {
        Logger.w(this, "a", "b")
        assertEquals(Log.WARN, last().type)
        assertEquals("a: b", last().msg)
        Logger.v(this, "v")
        assertEquals(Log.VERBOSE, last().type)
    }

    @Test
    fun anonymousObjectsAreNamedAfterTheirEnclosingClass() {
        val anonymous = object {}
        assertEquals("LoggingTest", anonymous.getLogFriendlyName())
    }
}
