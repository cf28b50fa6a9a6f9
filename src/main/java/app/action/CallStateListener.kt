/*
 * Runs a phone-call action. start() checks the number, then either opens the dialer or places a
 * direct call. For a direct call it also registers a TelephonyCallbackHelper with a
 * CallStateForwarder built around this action when READ_PHONE_STATE is granted. Call-state changes
 * are posted to the main looper, where the two flags turn OFFHOOK into a single STARTED and the
 * first IDLE after it into STOPPED plus the finish. Paths without call-state tracking report the
 * finish from start() or dialNumber; a tracked call finishes only through stopCallTracking.
 */
package app.action

import lorveno.AdSdk
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Patterns
import androidx.annotation.VisibleForTesting
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.CallParams
import com.obleno.interactivead.listeners.CallStateForwarder
import com.obleno.interactivead.o.InteractiveTrackingKey
import permission.PermissionChecker
import telephony.TelephonyCallbackHelper
import java.lang.ref.WeakReference

//for Intent Call
class CallStateListener(override val actionTypeData: ActionTypeData) : InteractiveAction {
    override var listener: WeakReference<ActionListener>? = null
    @VisibleForTesting
    internal var oblenoTelephonyCallStateCallback: TelephonyCallbackHelper? = null
    /**
     * Set once on the first OFFHOOK; stopCallTracking acts only after it, so an IDLE seen before
     * the call begins is ignored.
     */
    private var callStarted = false
    /**
     * Keeps STOPPED and the finish to one report each, even if IDLE arrives again.
     */
    private var callFinished = false

    /**
     * Both cases hop to the main looper, so flag updates and listener calls happen on one thread
     * in arrival order; other states, such as RINGING, are dropped.
     */
    internal fun onCallStateChanged(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                android.os.Handler(android.os.Looper.getMainLooper()).post { markCallStarted() }
            }

            TelephonyManager.CALL_STATE_IDLE -> {
                android.os.Handler(android.os.Looper.getMainLooper()).post { stopCallTracking() }
            }
        }
    }

    private fun markCallStarted() {
        if (!callStarted) {
            callStarted = true
            listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.STARTED)
        }
    }

    private fun stopCallTracking() {
        if (callStarted && !callFinished) {
            callFinished = true
            // Unregisters before reporting so no further states reach this action once it has
            // finished.
            oblenoTelephonyCallStateCallback?.unregisterTelephonyCallback()
            listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.STOPPED)
            listener?.get()?.logActionDidFinish(this)
        }
    }

    private fun reportError() {
        listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.ERROR)
        listener?.get()?.logActionDidFinish(this)
    }

    override fun start() {
        val params = actionTypeData.params as? CallParams
        // A missing or non-CallParams payload, or a number Patterns.PHONE rejects, ends the action
        // at once with ERROR and the finish.
        if (params == null || !Patterns.PHONE.matcher(params.number).matches()) {
            reportError()
            return
        }
        if (params.directCall) {
            var telephonyCallbackStarted = false
            AdSdk.applicationContext?.let { context ->
                var handlerCallbackRegistered = false
                val permissionResultCall = PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.CALL_PHONE
                )
                val permissionResultState = PermissionChecker.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                )
                // Tracking is set up before the call intent fires, so the OFFHOOK caused by this
                // call can be seen.
                if (permissionResultState == PackageManager.PERMISSION_GRANTED) {
                    val telephonyManager = context.getSystemService(
                        Context.TELEPHONY_SERVICE
                    ) as? TelephonyManager
                    telephonyManager?.let {
                        val telephonyCall = TelephonyCallbackHelper(
                            it,
                            CallStateForwarder(this)
                        )
                        telephonyCall.registerTelephonyCallback()
                        oblenoTelephonyCallStateCallback = telephonyCall
                    }
                    // Marked true whenever READ_PHONE_STATE is granted, even if no
                    // TelephonyManager came back; STARTED and the finish are then left to
                    // call-state events.
                    handlerCallbackRegistered = true
                }
                if (permissionResultCall == PackageManager.PERMISSION_GRANTED) {
                    try {
                        val callIntent = Intent(Intent.ACTION_CALL).apply {
                            data = Uri.parse("tel:${params.number}")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        AdSdk.applicationContext?.startActivity(callIntent)
                    } catch (exception: Exception) {
                        // If the call activity cannot start, the registered callback is removed
                        // and cleared so no later state change reports on this failed action.
                        reportError()
                        oblenoTelephonyCallStateCallback?.unregisterTelephonyCallback()
                        oblenoTelephonyCallStateCallback = null
                        return
                    }
                    // Without state tracking no OFFHOOK will come, so STARTED is reported right
                    // after launching the call.
                    if (!handlerCallbackRegistered) {
                        listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.STARTED)
                    }
                } else {
                    // Without CALL_PHONE the action falls back to the dialer, after dropping
                    // tracking; dialNumber reports DIALED or ERROR and the finish. Example:
                    // READ_PHONE_STATE granted, CALL_PHONE denied gives FALLBACK, then DIALED,
                    // then the finish.
                    oblenoTelephonyCallStateCallback?.unregisterTelephonyCallback()
                    oblenoTelephonyCallStateCallback = null
                    listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.FALLBACK)
                    dialNumber(params.number)
                    return
                }
                // Stays false when the application context is null, so the check below then
                // finishes the action with no event reported.
                telephonyCallbackStarted = handlerCallbackRegistered
            }
            // while the call state is tracked, the action finishes once the call goes idle
            if (!telephonyCallbackStarted) {
                listener?.get()?.logActionDidFinish(this)
            }
        } else {
            // Non-direct calls always go to the dialer.
            dialNumber(params.number)
        }
    }

    /**
     * Opens the dialer with the number filled in; the finally block reports the finish whether the
     * launch succeeded or threw.
     */
    private fun dialNumber(number: String) {
        try {
            val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:${number}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            AdSdk.applicationContext?.startActivity(dialIntent)
            listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.DIALED)
        } catch (exception: Exception) {
            exception.printStackTrace()
            listener?.get()?.actionTrackEvent(this, InteractiveTrackingKey.ERROR)
        } finally {
            listener?.get()?.logActionDidFinish(this)
        }
    }
}
