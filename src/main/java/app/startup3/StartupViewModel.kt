/*
 * Runs the startup screen. init stores any pending notification, publishes a version label and
 * binds the view, then starts app startup only once the view has finished parsing a possible deep
 * link. StartupCallbackImpl turns the startup status into a call to startupComplete. That call
 * handles the stored notification before asking the view to go to the next page. init must
 * therefore run before startup reports back, since pendingNotification is read only at completion.
 */
package app.startup3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources4.AppManager as AppInstance
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.startup.StartupHelper
import app.logging3.d
import app.logging3.e
import app.logging3.i
import app.logging3.w
import app.mvvm.ViewBoundViewModel

class StartupViewModel : ViewBoundViewModel<StartupViewModel.StartupView>() {

    private var pendingNotification: NotificationRepo.PendingNotificationData? = null
    /**
     * Set to true only when startup reports ALREADY_INITIALISED, and never reset in this class.
     */
    var alreadyInitialised = false

    interface StartupView : ViewBoundViewModel.ViewBinderI<StartupViewModel> {
        fun parsePotentialDeepLink(callback: () -> Unit)
        fun proceedToNextPage()
        fun finish()
        override fun bindData(vm: StartupViewModel)
    }

    val version = MutableLiveData<String>()

    fun init(
        appInstance: AppInstance.AppContextInfo?,
        core: Core = Core,
        player: Player,
        versionName: String,
        versionCode: Long,
        pendingNotificationData: NotificationRepo.PendingNotificationData?
    ) {
        pendingNotification = pendingNotificationData
        // For example, versionName "1.2" and versionCode 34 give "v 1.2 : 34".
        version.value = "v $versionName" + " : " + "$versionCode"
        view?.bindData(this)
        // Startup begins only inside the deep link callback. If appInstance is null, startup never
        // runs and the view is never advanced.
        view?.parsePotentialDeepLink { appInstance?.startup(StartupCallbackImpl(this), core, player) }
    }

    fun startupComplete() {
        checkForPendingNotifications {
            proceedToNextPage()
        }
    }

    private fun checkForPendingNotifications(callback: () -> Unit) {
        d(this, "checkForPendingNotifications")
        // The callback also runs when starting the RSS feed gives no result.
        pendingNotification?.let { notification ->
            when (notification.type) {
                "rss" -> {
                    val stationId = TemplateAppCore.currentStation?.stationId
                    val url = notification.url
                    d(notification, "stationId = $stationId, articleId = ${notification.articleId}, feedUrl = $url")
                    // Both the feed URL and the current station id are required. Without either,
                    // the notification is logged and dropped, and the flow still moves on.
                    if (url != null && stationId != null) {
                        i(notification, "Starting Notification RSS Feed...")
                        NewsFeedRepo.startRSSFeedFromNotification(
                            notification.id,
                            stationId,
                            url
                        ) { _ ->
                            NotificationRepo.setPendingNotificationData(notification)
                            // The page change waits until the feed call invokes this lambda, and
                            // the lambda ignores the feed's result.
                            callback()
                        }
                    } else {
                        e(notification, "Incorrect parameters for notification feature type ${notification.type}")
                        callback()
                    }
                }
                "web" -> {
                    NotificationRepo.setPendingNotificationData(notification)
                    callback()
                }
                else -> callback()
            }
        } ?: callback()
    }

    private fun proceedToNextPage() {
        view?.proceedToNextPage()
    }

    /**
     * Only the two initialised statuses reach startupComplete. Any other status just logs a
     * warning, so the startup screen stays where it is.
     */
    internal class StartupCallbackImpl(private val viewModel: StartupViewModel) : StartupHelper.StartupCallback {
        override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
            when (status) {
                StartupHelper.StartupCallback.Status.ALREADY_INITIALISED -> {
                    i(this, "App was already initialised launching home")
                    viewModel.alreadyInitialised = true
                    viewModel.startupComplete()
                }
                StartupHelper.StartupCallback.Status.STATUS_INITIALISED -> {
                    i(this, "App initialisation successful launching home")
                    viewModel.startupComplete()
                }
                else -> w(this, "There was a problem initialising the app")
            }
        }
    }
}
