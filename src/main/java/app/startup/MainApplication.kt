/*
 * At startup, registers one tracker both for process lifecycle changes and for each activity's
 * lifecycle callbacks.
 */
package app.startup

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.lifecycle2.ActivityLifecycleTracker

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(ActivityLifecycleTracker)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
    }
}
