/*
 * Backs a page that lists the current station's other apps, taken from its first OTHER_APPS
 * feature. Selecting an app tries to launch it by package id. If that fails, the app's Play Store
 * URL is opened instead. The disposer handed over through the callback is released when the view
 * is cleared.
 */
package com.renvolia.templateapp.viewmodel.fragment.otherapps

import base.BaseViewModel
import android.content.Intent
import android.net.Uri
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.OtherAppsCallback
import app.resource.Disposable as Disposer
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.logging3.Logger

class OtherAppsFragmentVM : BaseViewModel<OtherAppsFragmentVM.View2>() {
    interface View2 : BaseViewModel.BaseView

    lateinit var style: Styles.Style
    var otherApps: ArrayList<Startup.Station.App>? = null
    private var disposer: Disposer? = null

    /**
     * Handed to the list view. acquire stores the disposer that onViewCleared later disposes.
     */
    val callback: OtherAppsCallback = object : OtherAppsCallback {
        override fun acquire(disposer: Disposer) {
            this@OtherAppsFragmentVM.disposer = disposer
        }

        override fun onAppSelected(app: Startup.Station.App) {
            // Does nothing when no activity is current. Any exception from launching the package
            // falls through to a view intent for googlePlayUrl, and a failure there is only
            // logged.
            ActivityTracker.currentActivity?.let { activity ->
                try {
                    activity.startActivity(activity.packageManager.getLaunchIntentForPackage(app.androidPackageId ?: ""))
                } catch (e: Exception) {
                    Logger.i(activity, e, "Could not find app (${app.androidPackageId}) on device")
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.googlePlayUrl)))
                    } catch (e: Exception) {
                        Logger.w(activity, e, "Could not open play store for app ${app.androidPackageId}")
                    }
                }
            }
        }
    }

    fun init(pageIndexer: PageIndexer?) {
        // init requires at least one OTHER_APPS feature for the current station, because first()
        // throws on an empty list.
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.OTHER_APPS).first()
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.OTHER_APPS, feature)
        otherApps = feature.apps
        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
    }
}
