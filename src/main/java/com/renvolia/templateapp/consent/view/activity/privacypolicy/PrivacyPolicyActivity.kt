/*
 * Hosts the privacy policy screen, acting as the view for PrivacyPolicyViewModel and swapping
 * fragments into lytContentFrame when the view model calls the loaders. On create it requests
 * portrait orientation except on TV devices, runs the base setup, and tints the status bar from
 * the current station style. It then attaches itself to the view model and calls init, in that
 * order.
 */
package com.renvolia.templateapp.consent.view.activity.privacypolicy

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ActivityViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.consent.R
import app.consent.binding.ActivityPrivacyPolicyBinding
import app.privacy2.PrivacyPolicyViewModel
import app.privacy2.PrivacyPolicyViewModel.PrivacyPolicyView
import app.privacypolicy.PrivacyPolicyFragment
import fragments.PrivacyPolicyUninstallFragment
import ui.window.setStatusBarColor
import device.isTVDevice
import app.binding.ViewBindingDelegate

internal class PrivacyPolicyActivity :
    PrivacyPolicyActivityBase(),
    PrivacyPolicyView {

    /**
     * Obtained lazily on first access, using the activity's default view model factory.
     */
    private val viewModel by ActivityViewModelLazy(this, PrivacyPolicyViewModel::class, null) {
        defaultViewModelProviderFactory
    }

    val binding by ViewBindingDelegate<ActivityPrivacyPolicyBinding>(R.layout.activity_privacy_policy)

    /* PrivacyPolicyViewModel */

    override fun bindData(vm: PrivacyPolicyViewModel) {
        // Hands the view model to the layout's data binding so bound views read from it.
        binding.viewModel = vm
    }

    /* PrivacyPolicyView */

    override fun loadPrivacyPolicyFragment() {
        // Replace rather than add, so only one fragment holds lytContentFrame at a time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.lytContentFrame, PrivacyPolicyFragment())
            .commit()
    }

    override fun loadPrivacyPolicyUninstallFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.lytContentFrame, PrivacyPolicyUninstallFragment())
            .commit()
    }

    /* SAVED INSTANCE STATE */

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate; TV devices keep their default.
        if (!isTVDevice()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)
        // Returns early when the base class signals that creation should be skipped, leaving the
        // view model untouched.
        if (shouldSkipCreate()) return

        val currentStationStyle = TemplateAppCore.currentStationStyle
        // Falls back to black when the style has no primary background color; LIGHT styles pass
        // true for the last argument.
        setStatusBarColor(
            this,
            currentStationStyle.primaryBackgroundColor?.toColor() ?: Color.BLACK,
            currentStationStyle.type == Styles.StyleType.LIGHT
        )

        // The view is attached before init, so any view calls init makes reach this activity.
        viewModel.view = this
        viewModel.init()
    }


}
