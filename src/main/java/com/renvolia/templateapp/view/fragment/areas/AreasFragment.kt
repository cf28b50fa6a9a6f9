/*
 * Shows the areas page in one of two modes, chosen by an onBoarding flag. The flag is stored in
 * the fragment's arguments, so the fragment framework restores it when it recreates the fragment.
 * newInstance writes the flag, and onViewCreated passes it to AreasFragmentVM.init. When
 * proceedToNextPage is called, the flag decides the exit path: during onboarding it advances the
 * startup flow, and otherwise it finishes the hosting activity.
 */
package com.renvolia.templateapp.view.fragment.areas

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentAreasBinding
import com.renvolia.templateapp.model.startup.StartupFlow
import com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AreasFragment : AreasBaseFragment(Layout.fragment_areas), AreasFragmentVM.AreasView {

    /** | ARGUMENTS **/
    // Value is kept in the fragment's arguments bundle under the property name
    private var onBoarding: Boolean by object : ReadWriteProperty<Fragment, Boolean> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            // Arguments are created lazily, so setting the value before the fragment is attached
            // still has a bundle to write into.
            if (arguments == null) {
                arguments = Bundle()
            }
            // The key must already hold a Boolean. If nothing was stored, the null result fails
            // the cast, so the flag has to be set first, as newInstance does.
            return requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // Writing a one-entry bundle overwrites any earlier value under the same key.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /** | VIEW-MODEL **/
    private val viewModel: AreasFragmentVM by aimViewModels()

    /** | BINDING **/
    private val binding: FragmentAreasBinding by FragmentBindingDelegate()

    /** | LIFE-CYCLE **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // Because onBoarding is read here, the fragment must have been created through
        // newInstance.
        viewModel.init(onBoarding)
    }

    /** | OVERRIDES | VIEW-MODEL - AreasFragmentVM.AreasView **/
    override fun bindData(vm: AreasFragmentVM) {
        binding.viewModel = vm
        // The binding gets the view's lifecycle owner rather than the fragment's.
        binding.lso = viewLifecycleOwner
    }

    override fun proceedToNextPage() {
        // If the fragment is no longer attached, activity is null and nothing happens.
        activity?.let {
            if (onBoarding) {
                StartupFlow.proceedToNextPage(it)
            } else {
                it.finish()
            }
        }
    }

    /** | COMPANION | FACTORY **/
    companion object {
        /**
         * The flag is set right after construction, before any lifecycle callback, so it is
         * already in the arguments when onViewCreated reads it.
         */
        fun newInstance(onBoarding: Boolean): AreasFragment = AreasFragment().apply {
            this.onBoarding = onBoarding
        }
    }
}
