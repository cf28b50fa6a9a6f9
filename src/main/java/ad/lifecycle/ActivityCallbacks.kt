package ad.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import lorveno.AdSdk
import java.lang.ref.WeakReference

/**
 * Keeps AdSdk.currentActivity pointing at the resumed activity (weakly), and clears it when that
 * activity pauses.
 */
internal class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        AdSdk.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (AdSdk.currentActivity?.get() == activity) AdSdk.currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
