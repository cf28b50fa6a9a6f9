/*
 * Shows the uninstall step of the privacy policy flow, backed by its own
 * PrivacyPolicyUninstallFragmentVM. The view model is created lazily from this fragment's own
 * store, factory and creation extras, so it lives as long as the fragment. Once the view exists,
 * the fragment registers itself as the view model's view and then calls init, so the view is
 * already in place when init runs.
 */
package com.renvolia.templateapp.consent.view.fragment.privacypolicyuninstall

import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM
import com.renvolia.templateapp.core.FragmentAIMViewModelLazy
import databinding.FragmentPrivacyPolicyUninstallBinding
import app.resources4.LayoutIds as Layouts

class PrivacyPolicyUninstallFragment : BaseFragment(Layouts.fragment_privacy_policy_uninstall),
    PrivacyPolicyUninstallFragmentVM.PrivacyPolicyUninstallFragmentView {

    // The fragment itself owns the view model store
    private val ownerDelegate = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Store, factory and creation extras all come from this fragment, so this view model is not
     * shared with the hosting activity.
     */
    private val viewModelLazy = FragmentAIMViewModelLazy(
        this,
        PrivacyPolicyUninstallFragmentVM::class,
        { ownerDelegate.value.viewModelStore },
        {
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        {
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        })
    private fun getViewModel() = viewModelLazy.value

    private val bindingDelegate = FragmentBindingDelegate<FragmentPrivacyPolicyUninstallBinding>()
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before init so that calls the view model makes back on its view reach this
        // fragment.
        getViewModel().view = this
        getViewModel().init()
    }

    /**
     * Called back through the view interface; giving the view model to the layout binding lets the
     * layout's expressions read its state.
     */
    override fun bindData(vm: PrivacyPolicyUninstallFragmentVM) {
        binding.viewModel = vm
    }
}
