/*
 * Shows the splash ad screen. Once base setup allows it, the activity attaches itself as the view
 * of a SplashAdViewModel and passes it the app's version name and version code. The view model
 * then calls back to bind the layout or to move on through the startup flow.
 */
package com.renvolia.templateapp.view.activity.splashad

import android.os.Bundle
import app.util.PackageInfoHelper
import com.renvolia.templateapp.core.ActivityViewModelLazy
import app.databinding2.ActivitySplashAdBinding
import com.renvolia.templateapp.model.startup.StartupFlow
import app.resources4.LayoutIds
import app.splash.SplashAdViewModel
import app.binding.ViewBindingDelegate

open class SplashAdActivity : SplashAdBaseActivity(), SplashAdViewModel.SplashAdView {

    private val binding by ViewBindingDelegate<ActivitySplashAdBinding>(LayoutIds.activity_splash_ad)
    private val viewModel: SplashAdViewModel by ActivityViewModelLazy(this, SplashAdViewModel::class, null) {
        defaultViewModelProviderFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips the view model setup, so this instance never becomes the model's
        // view.
        if (isCoreUninitialised()) return
        // The view is attached before init so that any callback made during init has a target.
        viewModel.setView(this)
        viewModel.init(
            PackageInfoHelper.getVersionName(this),
            PackageInfoHelper.getVersionCode(this)
        )
    }

    override fun proceedToNextPage() {
        StartupFlow.proceedToNextPage(this)
    }

    override fun bindData(vm: SplashAdViewModel) {
        binding.viewModel = vm
    }
}
