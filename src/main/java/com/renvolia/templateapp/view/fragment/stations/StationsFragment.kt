/*
 * Shows the stations screen and connects it to a StationsListener host and a StationsFragmentVM.
 * onAttach picks the host, and onViewCreated registers this fragment with the view model and
 * initialises it from the host. bindData, a StationsFragmentVM.View2 callback, hands the view
 * model to the layout binding.
 */
package com.renvolia.templateapp.view.fragment.stations

import android.content.Context
import android.os.Bundle
import android.view.View
import bindings.FragmentStationsBinding
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM
import app.logging3.Logger

class StationsFragment : BaseFragment(Layout.fragment_stations), StationsFragmentVM.View2 {
    private var host: StationsListener? = null

    private val viewModel: StationsFragmentVM by aimViewModels()
    private val binding by FragmentBindingDelegate<FragmentStationsBinding>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as host, falling back to the context.
            val parent = parentFragment
            if (parent != null) {
                // If the parent fragment is not a StationsListener, the context is tried instead.
                // If that cast also fails, the outer catch logs the error and host stays null.
                host = try {
                    parent as StationsListener
                } catch (e: ClassCastException) {
                    context as StationsListener
                }
            } else {
                host = context as StationsListener
            }
        } catch (e: ClassCastException) {
            // The failure is only logged, so the fragment keeps running without a host.
            Logger.e(this, "${context.javaClass.simpleName} must implement ${StationsListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // setView runs before init so the view model already has this view during initialisation.
        // When no host was found, init receives null.
        viewModel.init(host?.pageIndexer)
        // The binding's lso is set to the view's lifecycle owner, which ends when the view is
        // destroyed, not when the fragment is.
        binding.lso = viewLifecycleOwner
    }

    override fun bindData(vm: StationsFragmentVM) {
        binding.viewModel = vm
    }
}
