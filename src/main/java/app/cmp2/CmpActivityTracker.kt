/*
 * Shows the CMP when an activity starts and cancels it when the last started activity stops.
 * AnalyticsFeed.isStarted is a global flag that stops repeat shows until that stop clears it.
 */
package app.cmp2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.coroutines.CmpConfigStore
import java.lang.ref.WeakReference

class CmpActivityTracker(@JvmField val cmpStore: CmpConfigStore) : Application.ActivityLifecycleCallbacks{

    @JvmField
    var activityRef: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Start the CMP once when a different activity comes to the foreground
        if (activityRef?.get() != activity){
            if (!AnalyticsFeed.isStarted) {
                cmpStore.showCmp()
                AnalyticsFeed.isStarted = true
            }
        }
        // Weak so that the tracked activity can still be garbage collected.
        activityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Stops of older activities are ignored: if A then B start, only B stopping cancels.
        if (activityRef?.get() == activity){
            if (AnalyticsFeed.isStarted){
                cmpStore.cancelCMP()
                AnalyticsFeed.isStarted = false
            }
            // Cleared so the next start, even of this same activity, can show the CMP again.
            activityRef = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
