/*
 * Fragment screen for choosing a default station, serving as the view that
 * DefaultStationSelectionFragmentVM drives. newInstance writes the onBoarding flag into the
 * fragment arguments, and onViewCreated registers the fragment with the view model and then passes
 * that flag to init. The view model calls back through proceedToNextPage, finish and loading,
 * which forward to StartupFlow, the host activity or the listener found in onAttach. If no
 * listener was found, loading updates are skipped.
 */
package com.renvolia.templateapp.view.fragment.defaultstationselection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.model.startup.StartupFlow
import com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM
import databinding.FragmentDefaultStationSelectionBinding
import kotlin.reflect.KProperty
import app.logging3.Logger
import properties.PropertyDelegate

class DefaultStationSelectionFragment : LayoutBaseFragment(Layout.fragment_default_station_selection),
    DefaultStationSelectionFragmentVM.DefaultStationSelectionView {
    private val viewModel: DefaultStationSelectionFragmentVM by aimViewModels()
    private val binding by FragmentBindingDelegate<FragmentDefaultStationSelectionBinding>()
    private var listener: DefaultStationSelectionListener? = null

    // Stored in the fragment arguments under the property name
    private var onBoarding: Boolean by object : PropertyDelegate<Fragment, Boolean> {
        // An empty Bundle is created when there are no arguments, but a missing key still makes
        // the Boolean cast throw, so the flag must be written (as newInstance does) before it is
        // read.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            if (arguments == null) {
                arguments = Bundle()
            }
            return requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // putAll merges this single key into the existing arguments, so other entries already
            // stored there are kept.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    override fun proceedToNextPage() {
        // When the fragment is detached, activity is null and the call does nothing.
        activity?.let {
            StartupFlow.proceedToNextPage(it)
        }
    }

    override fun finish() {
        activity?.finish()
    }

    override fun loading(loading: Boolean) {
        listener?.loading(loading)
    }

    /**
     * override onAttach to take our listener from the parent fragment or, failing that, the host context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is tried first, and the host context is used only when the
            // parent does not implement the listener.
            listener = if (parentFragment != null) {
                try {
                    (parentFragment as DefaultStationSelectionListener)
                } catch (classCastError: ClassCastException) {
                    context as DefaultStationSelectionListener
                }
            } else {
                context as DefaultStationSelectionListener
            }
        } catch (ex: ClassCastException) {
            // Reached when neither candidate implements the listener, which leaves listener null.
            Logger.e(
                this,
                context.javaClass.simpleName + " must implement " + DefaultStationSelectionListener::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is set before init so the view model can call back into this fragment while it
        // initialises.
        viewModel.setView(this)
        viewModel.init(onBoarding)
    }

    override fun bindData(vm: DefaultStationSelectionFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    companion object {

        /**
         * Creates and instance of this fragment, with any arguments that need to be set
         */
        fun newInstance(onBoarding: Boolean): DefaultStationSelectionFragment =
            DefaultStationSelectionFragment().apply {
                // Setting the flag goes through the delegate, so it is kept in the arguments that
                // the fragment manager restores when the fragment is re-created.
                this.onBoarding = onBoarding
            }
    }
}
