/*
 * Shows the privacy control center layout and acts as the ConsentView of PrivacyConsentViewModel.
 * On view creation it registers itself with the view model before calling init. bindData puts the
 * view model and viewLifecycleOwner into the binding.
 */
package app.privacy

import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources9.AlmostDoneLayoutIds as LayoutRes
import app.databinding.FragmentWelsazoPrivacyControlCenterBinding
import com.renvolia.templateapp.core.aimViewModels
import injection.PrivacyConsentViewModel

class PrivacyControlCenterFragment :
    PrivacyControlCenterFragmentBase(LayoutRes.fragment_welsazo_privacy_control_center),
    PrivacyConsentViewModel.ConsentView {

    private val binding by FragmentBindingDelegate<FragmentWelsazoPrivacyControlCenterBinding>()
    private val viewModel by aimViewModels<PrivacyConsentViewModel>()

    override fun finish() {
        // Does nothing when the fragment is not attached, since activity is then null.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(view = this)
        viewModel.init()
    }

    override fun bindData(vm: PrivacyConsentViewModel) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }
}
