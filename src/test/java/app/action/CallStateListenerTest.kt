package app.action

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.CallParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The call action: a valid number is called (and tracked until the call ends) or dialled without the call permission. */
@RunWith(RobolectricTestRunner::class)
class CallStateListenerTest {

    @get:Rule
    val sdk = ActionRule()
    private val app = sdk.app
    private val recorder = sdk.recorder

    private fun start(params: CallParams) = sdk.start(CallStateListener(ActionTypeData(Action.ActionId.NONE, params)))

    @Test
    fun somethingThatIsNoPhoneNumberIsAnError() {
        start(CallParams("call us"))
        assertEquals(listOf("track:ERROR", "finish"), recorder.calls)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withoutTheCallPermissionTheNumberIsDialled() {
        start(CallParams("+39 06 1234567", directCall = true))
        assertEquals(listOf("track:FALLBACK", "track:DIALED", "finish"), recorder.calls)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:+39 06 1234567", started.data.toString())
    }

    @Test
    fun aDirectCallIsTrackedUntilTheCallEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        start(CallParams("+39 06 1234567", directCall = true))
        assertEquals(Intent.ACTION_CALL, shadowOf(app).nextStartedActivity.action)
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        shadowOf(Looper.getMainLooper()).idle()
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("track:STARTED", "track:STOPPED", "finish"), recorder.calls)
    }
}
