package com.renvolia.framework.record.microphone

import android.Manifest
import android.os.Looper
import app.microphone.MicrophoneRecordListener
import app.microphone.RecordingRequest
import app.permission.PermissionRationalText
import app.recording.RecordedStationSource
import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent
import com.renvolia.framework.base.record.microphone.AIMMicrophoneRecordEvent.MicrophoneEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RecorderTest {

    @Test
    fun aProgressTickOnItsWayWhenRecordingStopsKeepsTheRecording() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Recorder.init(app)
        val events = mutableListOf<AIMMicrophoneRecordEvent>()
        val listener = object : MicrophoneRecordListener {
            override fun microphoneRecordingEventReceived(evt: AIMMicrophoneRecordEvent) {
                events.add(evt)
            }
        }
        Recorder.addRecordListener(listener)
        Recorder.startRecording(RecordingRequest(content = RecordedStationSource(), permissionRationalText = PermissionRationalText("", "", "")))
        shadowOf(Looper.getMainLooper()).idle()
        // the timer hands its next tick to the main thread, which is busy with the user letting go of the button
        Thread.sleep(250)
        Recorder.stopRecording()
        shadowOf(Looper.getMainLooper()).idle()
        Recorder.removeRecordListener(listener)

        assertEquals(MicrophoneEventType.RECORDING_STOPPED, events.last().event)
        assertNotNull(events.last().request?.content?.recordedFileUri)
    }
}
