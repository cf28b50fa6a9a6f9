/*
 * Shows the other-apps page by linking a view model to a data-bound layout and to a host that
 * supplies a page indexer. onAttach finds the host before onViewCreated registers this fragment as
 * the view model's view and calls init with that indexer. The view model calls back through
 * bindData to fill the binding.
 */
package com.renvolia.templateapp.view.fragment.otherapps

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentOtherAppsBinding
import app.inject.styles.OtherAppsViewModel as OtherAppsFragmentVM
import app.otherapps.PageIndexerHost as OtherAppsListener
import base.BaseFragment
import app.logging3.Logger

class OtherAppsFragment : BaseFragment(Layout.fragment_other_apps), OtherAppsFragmentVM.OtherAppsView {

    /**
     * Fills the binding with the view model and viewLifecycleOwner, the owner that lasts only as
     * long as the fragment's view.
     */
    override fun bindData(vm: OtherAppsFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

// region Binding

    private val bindingDelegate: FragmentBindingDelegate<FragmentOtherAppsBinding> = FragmentBindingDelegate()
    private val binding: FragmentOtherAppsBinding by bindingDelegate

// endregion

// region ViewModel

    private val viewModel: OtherAppsFragmentVM by aimViewModels()

// endregion

// region Host listener

    private var host: OtherAppsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is tried first. If it does not implement the listener, the
            // context is tried. If that cast fails too, the outer catch logs and host stays null.
            host = (if (parentFragment != null) {
                try {
                    parentFragment as OtherAppsListener
                } catch (e: ClassCastException) {
                    context as OtherAppsListener
                }
            } else {
                context as OtherAppsListener
            })
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${OtherAppsListener::class.java.simpleName}")
        }
    }

// endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // Without a host, the safe call passes null to init.
        viewModel.init(host?.pageIndexer)
    }

}
