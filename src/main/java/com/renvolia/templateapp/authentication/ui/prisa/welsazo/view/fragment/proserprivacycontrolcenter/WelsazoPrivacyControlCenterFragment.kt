/*
 * Shows a layout bound to a privacy-consent view model and serves as that view model's
 * ConsentView. When its view is created, it registers itself with the view model and starts it.
 * bindData hands the view model and the view's lifecycle owner to the data binding.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.fragment.proserprivacycontrolcenter

import app.resources9.AlmostDoneLayoutIds as LayoutIds
import app.databinding.FragmentWelsazoPrivacyControlCenterBinding
import base.BaseFragment
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import injection.PrivacyConsentViewModel as WelsazoPrivacyControlCenterFragmentVM
import com.renvolia.templateapp.core.aimViewModels

class WelsazoPrivacyControlCenterFragment : BaseFragment(LayoutIds.fragment_welsazo_privacy_control_center), WelsazoPrivacyControlCenterFragmentVM.ConsentView {

    private val viewModel: WelsazoPrivacyControlCenterFragmentVM by aimViewModels()
    private val binding: FragmentWelsazoPrivacyControlCenterBinding by FragmentBindingDelegate()

    /**
     * Closes the whole hosting activity. Does nothing when the fragment is detached and activity
     * is null.
     */
    override fun finish() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init()
    }

    override fun bindData(vm: WelsazoPrivacyControlCenterFragmentVM) {
        binding.apply {
            viewModel = vm
            lso = viewLifecycleOwner
        }
    }

}
