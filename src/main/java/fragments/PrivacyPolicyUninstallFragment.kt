/*
 * Fragment for the privacy policy uninstall layout: once its view exists it registers itself as
 * the terms view model's view and runs init(). The view model hands itself back through bindData.
 */
package fragments

import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import databinding.FragmentPrivacyPolicyUninstallBinding
import com.renvolia.templateapp.core.aimViewModels
import terms.TermsViewModel
import ui.ids.LayoutIds

class PrivacyPolicyUninstallFragment : BaseInjectableFragment(LayoutIds.fragment_privacy_policy_uninstall), TermsViewModel.TermsView {

    private val binding: FragmentPrivacyPolicyUninstallBinding by FragmentBindingDelegate()

    private val viewModel: TermsViewModel by aimViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            this.view = this@PrivacyPolicyUninstallFragment
            init()
        }
    }

    /**
     * Gives the binding its view model so the layout's bound expressions can read from it.
     */
    override fun bindData(vm: TermsViewModel) {
        binding.viewModel = vm
    }


}
