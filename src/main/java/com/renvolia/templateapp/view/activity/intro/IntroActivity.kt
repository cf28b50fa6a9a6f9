/*
 * Startup screen that hands the launch over to StartupViewModel and serves as its view. In
 * onCreate it registers itself as the view model's view. It then passes in the app, core and
 * player singletons, the package version name and code, and any notification data carried in the
 * launch intent's extras. Through the StartupView methods the view model can ask this activity to
 * parse a possible deep link in the launch intent, bind the view model into the layout, and move
 * on via StartupFlow.
 */
package com.renvolia.templateapp.view.activity.intro

import android.os.Bundle
import app.base2.BaseActivity
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.ActivityViewModelLazy
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.startup.StartupFlow
import app.databinding2.ActivityIntroBinding
import app.deeplink.DeepLinkManager
import app.resources4.AppManager
import app.resources4.LayoutIds
import app.startup3.StartupViewModel
import app.util.PackageInfoHelper
import app.binding.ViewBindingDelegate

open class IntroActivity : BaseActivity(), StartupViewModel.StartupView {

    // region view binding
    // =============================================================================================

    private val bindingDelegate = ViewBindingDelegate<ActivityIntroBinding>(LayoutIds.activity_intro)
    val binding: ActivityIntroBinding by bindingDelegate

    // endregion

    // region view model
    // =============================================================================================

    private val viewModelLazy = ActivityViewModelLazy(this, StartupViewModel::class, null) {
        defaultViewModelProviderFactory
    }
    private val viewModel: StartupViewModel by viewModelLazy

    // endregion

    // region lifecycle
    // =============================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is assigned before init runs, so it is already in place while init executes.
        viewModel.view = this
        // pendingNotificationData is null when the intent has no extras; otherwise
        // NotificationRepo's extension converts the extras bundle.
        viewModel.init(
            appInstance = AppManager.instance,
            core = Core,
            player = Player,
            versionName = PackageInfoHelper.getVersionName(this),
            versionCode = PackageInfoHelper.getVersionCode(this),
            pendingNotificationData = intent.extras?.let { NotificationRepo.run { it.toPendingNotificationData() } }
        )
    }

    override fun onResume() {
        super.onResume()
    }

    // endregion

    // region startup flow implementation
    // =============================================================================================

    override fun parsePotentialDeepLink(callback: () -> Unit) {
        // The callback runs once parsing completes, whether or not it succeeded, because the
        // success flag is ignored.
        DeepLinkManager.parsePotentialDeeplink(this, intent, object : DeepLinkManager.CompleteCallback {
            override fun onComplete(success: Boolean) {
                callback()
            }
        })
    }

    override fun proceedToNextPage() {
        StartupFlow.proceedToNextPage(this)
    }

    override fun bindData(vm: StartupViewModel) {
        binding.viewModel = vm
    }

    // endregion

}
