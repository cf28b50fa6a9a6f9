/*
 * Turns activity transition broadcasts into ActivityData entries appended to the owning manager's
 * activityDataList, encoding each activity with getActivitiesString and each transition type with
 * toTransitionType.
 */
package app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.obleno.common.log.LogType
import com.obleno.datacollector.internal.model.ActivityData
import raltetor.AdLogger
import com.google.android.gms.location.ActivityTransitionResult
import java.util.Date

/**
 * Receiver used to retrieve activity data
 */
internal class TransitionReceiver(private val manager: ActivityTransitionManager) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // TextUtils.equals accepts null, so a null intent or null action is logged and ignored
        // like any other unexpected action.
        if (!TextUtils.equals(ActivityTransitionManager.TRANSITIONS_RECEIVER_ACTION, intent?.action)) {
            AdLogger.log(LogType.d, "ActivityTransition", "Unsupported action... Returning")
            return
        }

        if (intent != null && ActivityTransitionResult.hasResult(intent)) {
            val result = ActivityTransitionResult.extractResult(intent)
            // One timestamp, taken when the broadcast arrives, is shared by every event in the
            // result rather than each event carrying its own time.
            val timestamp = Date().time
            result?.transitionEvents?.forEach {
                manager.activityDataList.add(
                    ActivityData(
                        timestamp = timestamp,
                        activity = manager.getActivitiesString(it.activityType),
                        transitionType = ActivityTransitionManager.toTransitionType(it.transitionType)
                    )
                )
            }
        }
    }

}
