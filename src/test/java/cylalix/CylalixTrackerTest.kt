package cylalix

import android.os.Looper
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.Partner
import com.iab.omid.library.adswizz.adsession.media.InteractionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The OMID session rules of a CYLALIX tracker: what is queued before the start, sent while active, dropped after the end. */
@RunWith(RobolectricTestRunner::class)
class CylalixTrackerTest {

    private fun tracker(): CylalixTracker {
        val context = RuntimeEnvironment.getApplication()
        val sessions = CylalixAdSessionFactory(Partner.createPartner("Obleno", "1"), OmidJsLoader(context), context)
        return CylalixTrackerFactory(sessions, CylalixAdEventsFactory, CylalixVideoEventsFactory, CreativeType.VIDEO)
            .create(mutableListOf(), CylalixTrackerData("ad1", 5f))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anInteractionBeforeTheStartIsSentWhenTheSessionStarts() {
        val t = tracker()
        t.onUserInteraction(InteractionType.CLICK); idle()
        assertEquals(null, t.mediaEvents!!.mediaEvents!!.lastEvent)
        t.startTracking()
        assertEquals("adUserInteraction", t.mediaEvents!!.mediaEvents!!.lastEvent)
    }

    @Test
    fun afterShutDownTheSessionIsFinishedAndEventsAreDropped() {
        val t = tracker()
        t.startTracking(); t.onStart(30.0, 1f); idle()
        assertEquals("start", t.mediaEvents!!.mediaEvents!!.lastEvent)
        t.shutDown(); idle()
        assertTrue(t.adSession!!.isFinished)
        t.onFirstQuartile(); idle()
        assertFalse(t.isSessionActive())
        assertEquals("start", t.mediaEvents!!.mediaEvents!!.lastEvent)
    }
}
