package app.action

import android.content.Intent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.NavigateParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The navigate action opens a geo: intent in the named navigation app, or its fallback URI when no app takes it. */
@RunWith(RobolectricTestRunner::class)
class NavigateActionTest {

    @get:Rule
    val sdk = ActionRule()
    private val app = sdk.app
    private val recorder = sdk.recorder

    private fun start(params: NavigateParams) = sdk.start(NavigateAction(ActionTypeData(Action.ActionId.NONE, params)))

    @Test
    fun coordinatesBecomeAGeoIntentForTheNamedApp() {
        val intent = NavigateAction.createNavigateIntent(NavigateParams(latitude = 41.9, longitude = 12.5, label = "Radio Uno", navigationApp = "waze"))
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("geo:0,0?q=41.9,12.5(Radio%20Uno)", intent.dataString)
        assertEquals("com.waze", intent.`package`)
        assertNull(NavigateAction.packageForNavigationApp("unknown"))
    }

    @Test
    fun withNoNavigationAppTheFallbackUriIsOpened() {
        start(NavigateParams(query = "Piazza Navona", navigationApp = "gmaps", fallbackUri = "https://maps.example/?q=Piazza+Navona"))
        assertEquals(listOf("track:FALLBACK", "finish"), recorder.calls)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("https://maps.example/?q=Piazza+Navona", started.dataString)
        assertNull(started.`package`)
    }

    @Test
    fun whenNoAppTakesTheIntentTheActionEndsInAnError() {
        shadowOf(app).checkActivities(true)
        start(NavigateParams(query = "Piazza Navona", navigationApp = "waze"))
        assertEquals(listOf("track:ERROR", "finish"), recorder.calls)
    }

    @Test
    fun paramsWithoutQueryOrCoordinatesAreAnError() {
        start(NavigateParams(label = "Radio Uno"))
        assertEquals(listOf("track:ERROR", "finish"), recorder.calls)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
