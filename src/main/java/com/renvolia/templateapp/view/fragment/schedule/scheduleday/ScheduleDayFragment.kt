/*
 * Shows one day of the schedule. newInstance stores the day of the year in the fragment's
 * arguments bundle through a delegate, so the value is kept whenever the framework recreates the
 * fragment. On attach the host is cast to ScheduleDayCallbacks. On view creation the fragment
 * registers with its view model and passes it the stored day and the host's page indexer.
 */
package com.renvolia.templateapp.view.fragment.schedule.scheduleday

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentScheduleDayBinding
import ui.schedule.ScheduleDayViewModel
import scheduleday.ScheduleDayCallbacks
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.Logger

class ScheduleDayFragment : Fragment(Layout.fragment_schedule_day), ScheduleDayViewModel.ScheduleDayView {

    private var listener: ScheduleDayCallbacks? = null
    private val viewModel: ScheduleDayViewModel by aimViewModels()
    private val binding: FragmentScheduleDayBinding by FragmentBindingDelegate()
    /**
     * Backed by the arguments entry keyed "dayOfTheYear", so it reads null until newInstance sets
     * it.
     */
    private var dayOfTheYear: Int? by DayOfTheYearArgumentDelegate(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only logged, and listener then stays null.
            listener = context as ScheduleDayCallbacks
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${ScheduleDayCallbacks::class.java.simpleName}")
        }
    }

    companion object {

        fun newInstance(dayOfTheYear: Int): ScheduleDayFragment {
            return ScheduleDayFragment().apply {
                // Writing through the delegate puts the value in the arguments before the fragment
                // is added.
                this.dayOfTheYear = dayOfTheYear
            }
        }

        // Keeps the value in the fragment's arguments bundle, keyed by the property name.
        private class DayOfTheYearArgumentDelegate(private val thisFragment: Fragment) : ReadWriteProperty<Fragment, Int?> {

            override fun getValue(thisRef: Fragment, property: KProperty<*>): Int? {
                // Creates an empty bundle on first access so requireArguments cannot throw; a
                // missing key then reads as null.
                if (thisFragment.arguments == null) thisFragment.arguments = Bundle()
                return thisFragment.requireArguments()[property.name] as Int?
            }

            override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int?) {
                if (thisFragment.arguments == null) thisFragment.arguments = Bundle()
                // putAll replaces any earlier value under the same key, and a null value is stored
                // as null.
                thisFragment.requireArguments().putAll(bundleOf(property.name to value))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // dayOfTheYear is null here if the fragment was built without newInstance.
        viewModel.init(dayOfTheYear, listener?.pageIndexer)
    }

    override fun bindData(vm: ScheduleDayViewModel) {
        binding.viewModel = vm
        // viewLifecycleOwner exists only while the view does, so bindData must run between view
        // creation and destruction.
        binding.lso = viewLifecycleOwner
    }
}
