/*
 * Shows one schedule day inside a pager. The day of the year and the start index are stored in the
 * fragment's arguments through two property delegates, which `newInstance` fills. When the
 * fragment attaches, it captures the hosting context's page indexer. Once the view exists, it
 * registers itself with the view model and passes in those values; the view model then binds
 * itself to the layout through `bindData`.
 */
package com.renvolia.templateapp.view.fragment.schedule.scheduledetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.logging3.Logger
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentScheduleDetailPagerBinding
import app.inject.fullscreen.ScheduleDayViewModel
import app.schedule2.PageIndexerHost
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ScheduleDetailPagerFragment :
    Fragment(Layout.fragment_schedule_detail_pager),
    ScheduleDayViewModel.ScheduleDayView {

    private val viewModel: ScheduleDayViewModel by aimViewModels()

    private val binding: FragmentScheduleDetailPagerBinding by FragmentBindingDelegate()

    private var host: PageIndexerHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement the interface, the cast fails and is only logged,
            // so `host` stays null and `init` receives a null page indexer.
            host = context as PageIndexerHost
        } catch (e: ClassCastException) {
            Logger.e( this,"${context::class.java.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers this fragment as the view before `init` runs. Both values are read back from
        // the arguments and are null if they were never set.
        viewModel.setView(this)
        viewModel.init(
            startIdx,
            dayOfTheYear,
            host?.pageIndexer
        )
    }

    override fun bindData(vm: ScheduleDayViewModel) {
        binding.viewModel = vm
    }

    /**
     * The property name is the bundle key, so renaming the property also changes the stored key.
     */
    private var dayOfTheYear: Int? by DayOfYearArgumentDelegate(this)

    private var startIdx: Int? by StartIndexArgumentDelegate(this)

    // Keeps the value in the fragment's arguments under the property name.
    private class DayOfYearArgumentDelegate(
        private val fragment: Fragment
    ) : ReadWriteProperty<Fragment, Int?> {

        override operator fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): Int? {
            // Creates empty arguments on first access, so `requireArguments` does not throw for a
            // fragment built without arguments.
            if (fragment.arguments == null) fragment.arguments = bundleOf()
            // A value of another type under this key would throw ClassCastException here.
            return fragment.requireArguments().get(property.name) as Int?
        }

        override operator fun setValue(
            thisRef: Fragment,
            property: KProperty<*>,
            value: Int?
        ) {
            if (fragment.arguments == null) fragment.arguments = bundleOf()
            // `putAll` merges into the existing arguments, leaving other keys untouched, and a
            // null value is stored as null.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // Keeps the value in the fragment's arguments under the property name.
    private class StartIndexArgumentDelegate(
        private val fragment: Fragment
    ) : ReadWriteProperty<Fragment, Int?> {

        override operator fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): Int? {
            if (fragment.arguments == null) fragment.arguments = bundleOf()
            return fragment.requireArguments().get(property.name) as Int?
        }

        override operator fun setValue(
            thisRef: Fragment,
            property: KProperty<*>,
            value: Int?
        ) {
            if (fragment.arguments == null) fragment.arguments = bundleOf()
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    companion object {

        /**
         * Keeping both values in the arguments lets them survive the framework recreating the
         * fragment.
         */
        fun newInstance(dayOfTheYear: Int?, startIdx: Int?): ScheduleDetailPagerFragment {

            val newFragment = ScheduleDetailPagerFragment()
            newFragment.dayOfTheYear = dayOfTheYear
            newFragment.startIdx = startIdx
            return newFragment
        }
    }
}
