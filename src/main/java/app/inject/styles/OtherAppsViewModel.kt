/*
 * Loads the current station's other-apps feature, records it as the current page in the page
 * indexer, and pushes its app list to the bound view. The callback opens a chosen app and, if that
 * fails, its store page. The callback also keeps a Disposable handed to it through acquire, which
 * is disposed when the view is cleared. init should run after a view is set, because bindData is
 * skipped when no view is bound.
 */
package app.inject.styles

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.i
import app.logging3.w
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.OtherAppsCallback

class OtherAppsViewModel : ViewBoundViewModel<OtherAppsViewModel.OtherAppsView>() {

    var otherApps: ArrayList<Startup.Station.App>? = null
    private var disposable: Disposable? = null

    lateinit var style: Styles.Style

    fun init(pageIndexer: PageIndexer?) {
        // first() throws if the current station has no OTHER_APPS feature, so init assumes one
        // exists.
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.OTHER_APPS).first()
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.OTHER_APPS, feature)
        // Set before bindData so the view reads the new list.
        otherApps = feature.apps
        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    interface OtherAppsView : ViewBoundViewModel.ViewBinderI<OtherAppsViewModel> {
        override fun bindData(vm: OtherAppsViewModel)
    }

    val callback: OtherAppsCallback = object : OtherAppsCallback {
        override fun onAppSelected(app: Startup.Station.App) {
            ActivityLifecycleTracker.currentActivity?.let { activity ->
                try {
                    // A missing package id is passed as an empty string. Any exception from the
                    // launch falls through to the store fallback.
                    activity.startActivity(activity.packageManager.getLaunchIntentForPackage(app.androidPackageId ?: ""))
                } catch (e: Exception) {
                    i(activity, e, "Could not find app (${app.androidPackageId}) on device")
                    try {
                        // Second attempt: opens the app's store URL. A failure here is only
                        // logged, so a selection never crashes.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.googlePlayUrl)))
                    } catch (ex: Exception) {
                        w(activity, ex, "Could not open play store for app ${app.androidPackageId}")
                    }
                }
            }
        }

        override fun acquire(disposer: Disposable) {
            // Replaces any earlier Disposable without disposing it.
            this@OtherAppsViewModel.disposable = disposer
        }
    }
}
