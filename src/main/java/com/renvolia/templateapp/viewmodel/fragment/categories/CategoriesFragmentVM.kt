/*
 * Backs the notification category screen. init reads the push notification config from
 * TemplateAppCore and the category topics from NotificationRepo, then lets the view bind both.
 * callback stores the disposer the view passes through acquire, and onViewCleared disposes it and
 * drops the reference.
 */
package com.renvolia.templateapp.viewmodel.fragment.categories

import androidx.lifecycle.ViewModel
import base.BaseViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.view.view.CategorySelectionCallback
import app.resource.Disposable as Disposer

class CategoriesFragmentVM : BaseViewModel<CategoriesFragmentVM.CategoriesView>() {

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    var notificationCategoryTopics: List<NotificationRepo.NotificationTopic>? = null
    var pushNotificationConfig: Startup.PushNotification? = null

    fun init(onBoarding: Boolean) {

        pushNotificationConfig = TemplateAppCore.getPushNotificationConfig()
        notificationCategoryTopics = NotificationRepo.notificationCategoryTopics
        view?.bindData(this)
    }

    private var disposable: Disposer? = null

    /**
     * The view receives this object, hands over its disposer through acquire and reports picks
     * through onCategorySelected.
     */
    var callback: CategorySelectionCallback = object : CategorySelectionCallback {
        override fun acquire(disposer: Disposer) {
            disposable = disposer
        }

        override fun onCategorySelected(notificationTopic: NotificationRepo.NotificationTopic) {

        }
    }

    override fun onViewCleared() {
        super.onViewCleared()

        disposable?.dispose()
        // Nulling the field means a repeated clear does nothing instead of disposing again.
        disposable = null
    }

    interface CategoriesView : BaseViewModel.BaseViewI<CategoriesFragmentVM> {
        override fun bindData(viewModel: CategoriesFragmentVM)
    }

}
