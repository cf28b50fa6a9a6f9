package app.coroutines

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.inmobi.cmp.ChoiceCmp

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Counts activities that are currently started.
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // The app-closing notice fires when the count drops to zero. Leaving the last
        // activity brings it to zero, so stopping it triggers the notice.
        startedCount--
        if (startedCount == 0) {
            ChoiceCmp.onAppClosing()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
