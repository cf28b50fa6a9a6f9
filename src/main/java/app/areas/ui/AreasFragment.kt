/*
 * Shows an area-selection screen whose work is done by a StyledView view model that this fragment
 * registers itself with as the AreaSelectionView. The onBoarding flag is written into the fragment
 * arguments by newInstance and read back in onViewCreated, where it is passed to the view model's
 * init. The view model later calls bindData to attach itself to the layout binding, and
 * proceedToNextPage to leave the screen. Leaving either continues the startup flow or finishes the
 * activity, depending on that same flag.
 */
package app.areas.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.databinding2.AreasFragmentBinding
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.model.startup.StartupFlow
import style.injection.StyledView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AreasFragment : BaseAreasFragment(LayoutIds.fragment_areas),
    StyledView.AreaSelectionView {
    private val binding: AreasFragmentBinding by FragmentBindingDelegate()

    // Kept in the fragment arguments, keyed by the property name
    private var onBoarding: Boolean by object : ReadWriteProperty<Fragment, Boolean> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            // Creates an empty arguments bundle if none exists, so requireArguments below cannot
            // throw; the flag must already have been stored (newInstance does this), or the
            // Boolean cast fails.
            if (arguments == null) {
                arguments = Bundle()
            }
            return requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // Merging a one-entry bundle adds or overwrites only this key, so any other arguments
            // are kept.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private val viewModel: StyledView by aimViewModels()

    companion object {
        // Setting the flag here stores it in the arguments before the fragment is attached, so it
        // is restored when the framework recreates the fragment.
        fun newInstance(onBoarding: Boolean) =
            AreasFragment().apply {
                this.onBoarding = onBoarding
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(onBoarding)
    }

    override fun proceedToNextPage() {
        // While the fragment is detached, activity is null and the call does nothing.
        activity?.let { nnActivity ->
            if (onBoarding) {
                StartupFlow.proceedToNextPage(nnActivity)
            } else {
                nnActivity.finish()
            }
        }
    }

    override fun bindData(vm: StyledView) {
        binding.viewModel = vm
        // Uses the view's lifecycle owner rather than the fragment's, matching the lifetime of the
        // binding.
        binding.lso = viewLifecycleOwner

    }
}
