/*
 * Takes the current activity from ActivityLifecycleTracker and passes it to DeepLinkManager to
 * build a link for the current station or an on-demand item. The manager's two-value callback is
 * reduced to the link string alone.
 */
package app.deeplink

import android.app.Activity
import app.lifecycle2.ActivityLifecycleTracker
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODItem

/**
 * Reports null when there is no current activity or station. The success flag is dropped, so
 * callers get the short link, the long link or null.
 */
fun generateCurrentStationDynamicLink(callback: (String?) -> Unit) {
    val currentActivity = ActivityLifecycleTracker.currentActivity
    if (currentActivity == null) {
        callback(null)
        return
    }
    val currentStation = TemplateAppCore.currentStation
    if (currentStation == null) {
        callback(null)
        return
    }
    DeepLinkManager.generateStationDynamicLink(currentActivity, currentStation, object : DeepLinkManager.LinkCallback {
        override fun onComplete(success: Boolean, dynamicLink: String?) {
            callback(dynamicLink)
        }
    })
}

fun generateOdDynamicLink(item: ODItem, callback: (String?) -> Unit) {
    // As in the station variant, a missing activity reports null through the callback.
    val currentActivity: Activity = ActivityLifecycleTracker.currentActivity ?: run { callback(null); return }
    DeepLinkManager.generateOdDynamicLink(currentActivity, item, object : DeepLinkManager.LinkCallback {
        override fun onComplete(success: Boolean, dynamicLink: String?) {
            callback(dynamicLink)
        }
    })
}
