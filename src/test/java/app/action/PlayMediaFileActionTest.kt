package app.action

import android.net.Uri
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.o.j_2
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test

/** The play-media-file action extends the ad only with a media file of positive duration. */
class PlayMediaFileActionTest {

    private val calls = mutableListOf<String>()

    private val listener = object : ActionListener {
        override fun actionInternalEvent(action: InteractiveAction, event: InteractivityEvent) { calls += "event:$event" }
        override fun actionTrackEvent(action: InteractiveAction, key: j_2, queryParams: Map<String, String>?) { calls += "track:$key" }
        override fun actionDidFinish(action: InteractiveAction) { calls += "didFinish" }
        override fun logActionDidFinish(action: InteractiveAction) { calls += "finish" }
        override fun shouldOverrideCouponPresenting(couponUri: Uri) = false
    }

    private fun start(params: Any?) = PlayMediaFileAction(ActionTypeData(Action.ActionId.NONE, params)).apply {
        listener = WeakReference(this@PlayMediaFileActionTest.listener)
        start()
    }

    @Test
    fun aMediaFileWithADurationExtendsTheAd() {
        start(PlayMediaFileParams("ad.mp3", 2500))
        assertEquals(listOf("track:EXTENDED", "event:EXTEND_AD", "finish"), calls)
    }

    @Test
    fun aMediaFileWithoutDurationIsAnError() {
        start(PlayMediaFileParams("ad.mp3", 0))
        assertEquals(listOf("track:ERROR", "finish"), calls)
    }

    @Test
    fun otherParamsAreAnError() {
        start("not media params")
        assertEquals(listOf("track:ERROR", "finish"), calls)
    }
}
