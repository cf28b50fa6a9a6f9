/*
 * Holds the state a notifications screen binds to: the push-notification settings from the app
 * core and the topic list from the notification repository. init loads both, then passes the view
 * model to any attached view through bindData, so both fields are set before binding. The callback
 * keeps a Disposable handed over through acquire, which is disposed and dropped in onViewCleared.
 */
package app.notifications

import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.view.CategorySelectionCallback

class NotificationsViewModel : ViewBoundViewModel<NotificationsViewModel.NotificationsView>() {

    interface NotificationsView : ViewBoundViewModel.ViewBinderI<NotificationsViewModel> {
        override fun bindData(viewModel: NotificationsViewModel)
    }

    private var disposable: Disposable? = null

    var pushNotificationConfig: Startup.PushNotification? = null
    var notificationCategoryTopics: List<NotificationRepo.NotificationTopic>? = null

    /**
     * strings and style are never assigned here, so reading either before it is assigned elsewhere
     * throws UninitializedPropertyAccessException.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var callback: CategorySelectionCallback = object : CategorySelectionCallback {
        // Each acquire replaces the stored disposer, so only the most recent one is disposed in
        // onViewCleared.
        override fun acquire(disposer: Disposable) { disposable = disposer }
        override fun onCategorySelected(notificationTopic: NotificationRepo.NotificationTopic) {}
    }

    fun init(onBoarding: Boolean) {
        pushNotificationConfig = TemplateAppCore.getPushNotificationConfig()
        notificationCategoryTopics = NotificationRepo.notificationCategoryTopics
        view?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }
}
