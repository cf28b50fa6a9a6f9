/*
 * Backs the category settings screen. init stores the onBoarding flag, starts the wearable child
 * with the current View, reads the push notification config from TemplateAppCore, records in
 * NotificationRepo that this screen was shown, and binds itself to the View. A navigation click
 * maps to the View's onBackPressed, and onContinue maps to showNextPage. A Disposer handed over
 * through the listener's acquire lives until onViewCleared.
 */
package com.renvolia.templateapp.viewmodel.activity.categories

import base.BaseViewModel
import app.binding.adapters.NavigationClickListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import app.resource.Disposable as Disposer
import wearable.WearableVM
import station.StationChangeListener

class CategoriesActivityVM : BaseViewModel<CategoriesActivityVM.View>() {

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    var onBoarding = false

    interface View : BaseViewModel.BaseViewI<CategoriesActivityVM>, StationChangeListener {
        fun onBackPressed()
        fun showNextPage()
    }

    var navigationClickListener : NavigationClickListener? = object : NavigationClickListener {
        override fun onNavigationClick() {
            view?.onBackPressed()
        }

        // Overwrites any earlier Disposer without disposing it; only the last one acquired is
        // disposed in onViewCleared.
        override fun acquire(disposer: Disposer) {
            this@CategoriesActivityVM.disposer = disposer
        }
    }

    override fun onCleared() {
        super.onCleared()

        // clear click listener
        navigationClickListener = null
    }

    //region UI controls //////////////////////////////////////////////////////////////////////////////////////////////

    var pushNotificationConfig : Startup.PushNotification? = null

    /**
     * Only forwards to the View and changes no state here, so nothing happens while no View is
     * attached.
     */
    fun onContinue() {
        view?.showNextPage()
    }

    //endregion UI controls

    //region Init /////////////////////////////////////////////////////////////////////////////////////////////////////

    val wearableVM : WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    fun init(
        onBoarding: Boolean
    ) {
        this.onBoarding = onBoarding

        wearableVM.init(this@CategoriesActivityVM.view)

        // Read once per init, so a config that changes afterwards is not picked up until init is
        // called again.
        pushNotificationConfig = TemplateAppCore.getPushNotificationConfig()

        //Notification repo
        NotificationRepo.setHaveShownCategorySettingScreen()

        //View
        view?.bindData(this)
    }

    private var disposer : Disposer? = null

    override fun onViewCleared() {
        super.onViewCleared()

        // Disposed when the View goes away rather than in onCleared, then nulled so a repeated
        // onViewCleared does not dispose it twice.
        disposer?.dispose()
        disposer = null
    }

    //endregion Init

}
