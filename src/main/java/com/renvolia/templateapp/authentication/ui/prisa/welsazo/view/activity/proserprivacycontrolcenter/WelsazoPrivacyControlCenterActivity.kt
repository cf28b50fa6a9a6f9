/*
 * Hosts the privacy control center screen. On creation it registers itself as the view model's
 * view and then calls init. It implements bindData, which attaches the view model to the layout
 * binding, and loadPrivacyControlCenterFragment, which places a PrivacyControlCenterFragment in
 * frameContainer.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.proserprivacycontrolcenter

import android.os.Bundle
import androidx.fragment.app.commit
import app.binding.ViewBindingDelegate
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.R
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.databinding.ActivityWelsazoPrivacyControlCenterBinding
import com.renvolia.templateapp.core.ActivityViewModelLazy
import app.privacy.PrivacyControlCenterFragment
import privacy2.PrivacyControlCenterViewModel

class WelsazoPrivacyControlCenterActivity : WelsazoPrivacyControlCenterActivityBase(), PrivacyControlCenterViewModel.PrivacyControlCenterView {

    private val viewModel: PrivacyControlCenterViewModel by ActivityViewModelLazy(this, PrivacyControlCenterViewModel::class, null) { defaultViewModelProviderFactory }
    private val binding: ActivityWelsazoPrivacyControlCenterBinding by ViewBindingDelegate(R.layout.activity_welsazo_privacy_control_center)

    override fun bindData(vm: PrivacyControlCenterViewModel) {
        binding.viewModel = vm
    }

    override fun loadPrivacyControlCenterFragment() {
        supportFragmentManager.commit {
            // Uses replace rather than add, so a repeated call leaves one fragment in the
            // container instead of stacking them.
            replace(R.id.frameContainer, PrivacyControlCenterFragment())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skip the view model setup when the base activity asks to
        if (shouldSkipCreate()) return
        // The view is set before init so that any callback made during init has a view to reach.
        viewModel.view = this
        viewModel.init()
    }

}
