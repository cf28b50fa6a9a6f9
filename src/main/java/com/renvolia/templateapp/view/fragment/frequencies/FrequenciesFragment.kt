/*
 * Shows a frequencies screen through LocationViewModel, acting as that model's view and passing
 * its location requests to LocationManager together with the hosting activity. Unlike the
 * favourite-tracks screen, the listener is taken only from the host context, never from a parent
 * fragment. onViewCreated wires the view, initialises the model with the listener's page indexer,
 * then hands the binding the child fragment manager.
 */
package com.renvolia.templateapp.view.fragment.frequencies

import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.location.LocationManager
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentFrequenciesBinding
import app.frequencies.logic.LocationViewModel
import app.location2.AIMLocationRequest
import app.frequencies.PageIndexerHost as FrequenciesFragmentListener
import androidx.fragment.app.Fragment
import app.logging3.Logger

class FrequenciesFragment :
    Fragment(Layout.fragment_frequencies), LocationViewModel.LocationView {

    private var listener: FrequenciesFragmentListener? = null

    //region ViewBinding
    private val viewModel: LocationViewModel by aimViewModels()
    private val binding: FragmentFrequenciesBinding by FragmentBindingDelegate()

    override fun bindData(vm: LocationViewModel) {
        binding.viewModel = vm
    }
    //endregion

    //region LocationViewModel.LocationView Implementation
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, listener stays null and the model is
            // initialised with a null page indexer.
            listener = context as FrequenciesFragmentListener
        } catch (e: ClassCastException) {
            Logger.e(this,"${context.javaClass.simpleName} must implement ${FrequenciesFragmentListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this@FrequenciesFragment
        viewModel.init(listener?.pageIndexer)
        // Using childFragmentManager means any fragments the binding adds are nested inside this
        // fragment.
        binding.fragmentManager = childFragmentManager
    }

    override fun requestLocation(request: AIMLocationRequest) {
        LocationManager.requestLocation(request, activity)
    }
    //endregion
}
