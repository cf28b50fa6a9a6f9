package app.action

import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test

/** The play-media-file action extends the ad only with a media file of positive duration. */
class PlayMediaFileActionTest {

    private val recorder = RecordingActionListener()

    private fun start(params: Any?) = PlayMediaFileAction(ActionTypeData(Action.ActionId.NONE, params)).apply {
        listener = WeakReference(recorder)
        start()
    }

    @Test
    fun aMediaFileWithADurationExtendsTheAd() {
        start(PlayMediaFileParams("ad.mp3", 2500))
        assertEquals(listOf("track:EXTENDED", "event:EXTEND_AD", "finish"), recorder.calls)
    }

    @Test
    fun aMediaFileWithoutDurationIsAnError() {
        start(PlayMediaFileParams("ad.mp3", 0))
        assertEquals(listOf("track:ERROR", "finish"), recorder.calls)
    }

    @Test
    fun otherParamsAreAnError() {
        start("not media params")
        assertEquals(listOf("track:ERROR", "finish"), recorder.calls)
    }
}
