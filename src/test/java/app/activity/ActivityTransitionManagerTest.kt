package app.activity

import android.content.Intent
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Transitions Play services broadcasts become activity strings; a poll takes the latest and keeps the newest. */
@RunWith(RobolectricTestRunner::class)
class ActivityTransitionManagerTest {

    private fun broadcast(action: String, vararg activities: Int) = Intent(action).also {
        val events = activities.mapIndexed { i, a -> ActivityTransitionEvent(a, ActivityTransition.ACTIVITY_TRANSITION_ENTER, i.toLong()) }
        SafeParcelableSerializer.serializeToIntentExtra(ActivityTransitionResult(events), it,
            "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")
    }

    @Test
    fun pollReturnsLatestTransitionsAndKeepsOnlyTheNewest() {
        val manager = ActivityTransitionManager(2)
        val receiver = TransitionReceiver(manager)
        val context = RuntimeEnvironment.getApplication()
        receiver.onReceive(context, broadcast("other.ACTION", DetectedActivity.RUNNING))
        receiver.onReceive(context, broadcast(ActivityTransitionManager.TRANSITIONS_RECEIVER_ACTION,
            DetectedActivity.STILL, DetectedActivity.WALKING, DetectedActivity.IN_VEHICLE))

        assertEquals(listOf("00100", "00001"), manager.getDataForPolling().map { it.activity })
        assertEquals(listOf("00001"), manager.getDataForPolling().map { it.activity })
        assertEquals("ENTER", manager.activityDataList.single().transitionType)
    }
}
