/*
 * Hosts the default station selection screen, built with an onboarding flag kept in its arguments.
 * On attach it finds a StationSelectionListener from the parent fragment or the host context. When
 * its view exists it registers with StationsViewModel and starts it with the flag. The model's
 * callbacks then pass loading state to the listener, advance the startup flow, close the activity
 * or bind the layout.
 */
package app.station

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentDefaultStationSelectionBinding
import app.logging3.error
import app.resources4.LayoutIds
import app.stationmodel.StationsViewModel

import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.model.startup.StartupFlow

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StationSelectionFragment :
    HiltDefaultStationSelectionFragment(
        LayoutIds.fragment_default_station_selection
    ), StationsViewModel.StationsView {

    // Stored in the fragment arguments; reading it before it has been set fails.
    private var onBoarding: Boolean by object : ReadWriteProperty<Fragment, Boolean> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            if (arguments == null) arguments = Bundle()
            // The bundle key is the property name, onBoarding; a missing key yields null, which
            // the Boolean cast rejects.
            return requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
            if (arguments == null) arguments = Bundle()
            // Keeping the flag in the arguments lets it survive the system recreating the
            // fragment.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private var listener: StationSelectionListener? = null

    companion object {
        fun newInstance(onBoarding: Boolean) = StationSelectionFragment().apply {
            // Set here so the arguments hold the flag before onViewCreated reads it.
            this.onBoarding = onBoarding
        }
    }

    private val viewModel: StationsViewModel by aimViewModels()

    private val binding: FragmentDefaultStationSelectionBinding by FragmentBindingDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is tried first, then the context; a failed cast leaves listener
            // null.
            listener = if (parentFragment == null) context as StationSelectionListener else
                parentFragment as? StationSelectionListener
                    ?: context as StationSelectionListener
        } catch (e: ClassCastException) {
            error(
                "${context::class.java.simpleName} must implement ${StationSelectionListener::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init(onBoarding)
    }

    override fun loading(loading: Boolean) {
        listener?.loading(loading)
    }

    override fun proceedToNextPage() {
        // Skipped when the fragment has no activity.
        activity?.let {
            StartupFlow.proceedToNextPage(it)
        }
    }

    override fun finish() {
        activity?.finish()
    }

    override fun bindData(vm: StationsViewModel) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

}
