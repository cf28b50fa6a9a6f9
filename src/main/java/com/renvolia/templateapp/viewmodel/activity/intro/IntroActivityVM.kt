/*
 * Drives the splash screen. init stores any pending notification data, publishes a version label
 * and binds the view, then waits for the view's deep-link parsing before asking the app instance
 * to run startup. On either success status, pending notification data is handled, with an rss
 * notification starting its news feed first, and then the view is told to proceed. Any other
 * status only logs a warning.
 */
package com.renvolia.templateapp.viewmodel.activity.intro

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import app.resources4.AppManager as App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.startup.StartupHelper
import app.logging3.Logger

class IntroActivityVM : BaseViewModel<IntroActivityVM.IntroActivityView>() {

    interface IntroActivityView : BaseViewModel.BaseViewI<IntroActivityVM> {
        fun parsePotentialDeepLink(callback: () -> Unit)
        fun proceedToNextPage()
        fun finish()
    }

    /**
     * Set only when startup reports ALREADY_INITIALISED; nothing in this class resets it to false.
     */
    var alreadyInitialised: Boolean = false

    val version: MutableLiveData<String> = MutableLiveData()

    private var pendingNotificationData: NotificationRepo.PendingNotificationData? = null

    fun init(
        appInstance: App.AppContextInfo?,
        core: Core = Core,
        player: Player,
        versionName: String,
        versionCode: Long,
        pendingNotificationData: NotificationRepo.PendingNotificationData?
    ) {
        this.pendingNotificationData = pendingNotificationData
        // For example, versionName "2.1" and versionCode 45 give "v 2.1 : 45".
        version.value = "v $versionName : $versionCode"
        view?.bindData(this)
        // Startup runs only inside the view's callback, so it starts after deep-link parsing; with
        // no view or a null appInstance, startup never runs.
        view?.parsePotentialDeepLink {
            appInstance?.startup(object : StartupHelper.StartupCallback {
                override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                    when (status) {
                        StartupHelper.StartupCallback.Status.ALREADY_INITIALISED -> {
                            Logger.i(this, "App was already initialised launching home")
                            alreadyInitialised = true
                            startupComplete()
                        }
                        StartupHelper.StartupCallback.Status.STATUS_INITIALISED -> {
                            Logger.i(this, "App initialisation successful launching home")
                            startupComplete()
                        }
                        else -> {
                            // On failure the flow stops here and proceedToNextPage is never
                            // reached.
                            Logger.w(this, "There was a problem initialising the app")
                        }
                    }
                }
            }, core, player)
        }
    }

    /**
     * The startup has completed (or was already initialised) now check it there is any pending notification intent data
     */
    fun startupComplete() {
        // Navigation waits for the notification check to call back, which for rss waits on the
        // feed start.
        checkForPendingNotifications {
            proceedToNextPage()
        }
    }

    /**
     * Check for any notification intents that have been add for when the splash screen is launched
     * Start any required downloads for the news feature
     */
    private fun checkForPendingNotifications(
        callback: () -> Unit
    ) {
        Logger.d(this, "checkForPendingNotifications")
        // With no pending data, the run branch below calls back immediately.
        pendingNotificationData?.let {
            when (it.type) {
                "rss" -> {
                    val stationId: String? = TemplateAppCore.getCurrentStation()?.stationId
                    val url: String? = it.url
                    Logger.d(it, "stationId = $stationId, articleId = ${it.articleId}, feedUrl = $url")
                    // A feed url and a current station are both required; if either is missing,
                    // the error is logged and navigation continues without the feed.
                    if (url != null && stationId != null) {
                        Logger.i(it, "Starting Notification RSS Feed...")
                        NewsFeedRepo.startRSSFeedFromNotification(
                            it.id,
                            stationId,
                            url
                        ) { _ ->
                            NotificationRepo.setPendingNotificationData(it)
                            // The page advances only from the feed's completion callback, after
                            // the data has been stored in NotificationRepo.
                            callback.invoke()
                        }
                    } else {
                        Logger.e(it, "Incorrect parameters for notification feature type ${it.type}")
                        callback.invoke()
                    }
                }
                "web" -> {
                    // Web notifications need no preparation; the data is stored and navigation
                    // continues at once.
                    NotificationRepo.setPendingNotificationData(it)
                    callback.invoke()
                }
                else -> {
                    callback.invoke()
                }
            }
        } ?: run {
            callback.invoke()
        }
    }

    private fun proceedToNextPage() {
        view?.proceedToNextPage()
    }
}
