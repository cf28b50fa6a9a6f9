/*
 * Shows one schedule episode's detail and keeps its day of the year and episode index in the
 * fragment's arguments bundle through two property delegates, so newInstance must set both before
 * the fragment is used. onViewCreated registers the fragment as the view model's view, initialises
 * the view model with those two values, then hands the binding the view lifecycle owner. bindData
 * puts the view model into the binding, and addValuesForEvent adds the view model's title to
 * analytics events.
 */
package com.renvolia.templateapp.view.fragment.schedule.scheduledetail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher as AnalyticsEventSource
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import app.databinding2.FragmentScheduleDetailBinding
import app.inject.fullscreen.EpisodeViewModel
import app.inject.fullscreen.EpisodeViewModel.EpisodeView as ScheduleDetailFragmentView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ScheduleDetailFragment : Fragment(Layout.fragment_schedule_detail),
    ScheduleDetailFragmentView, AnalyticsEventSource {

    private val viewModel: EpisodeViewModel by aimViewModels()

    private val binding by FragmentBindingDelegate<FragmentScheduleDetailBinding>()

    var dayOfTheYear by DayOfTheYearDelegate(this)
    var episodeIdx by EpisodeIdxDelegate(this)

    companion object {
        // For example, newInstance(45, 2) leaves arguments holding "dayOfTheYear" to 45 and
        // "episodeIdx" to 2.
        fun newInstance(dayOfTheYear: Int, episodeIdx: Int) = ScheduleDetailFragment().apply {
            this.dayOfTheYear = dayOfTheYear
            this.episodeIdx = episodeIdx
        }
    }


    // region AnalyticsEventSource

    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        // The title is read when each event is enriched, so it reflects the view model's current
        // state.
        event.values[AnalyticsRepo.TemplateAppPlaceHolderType.SCHEDULE_DETAIL_TITLE] =
            viewModel.title
    }

    // endregion


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The view is registered before init receives the two argument values.
        viewModel.setView(this@ScheduleDetailFragment)

        viewModel.init(dayOfTheYear, episodeIdx)

        binding.lso = viewLifecycleOwner
    }

    override fun bindData(vm: EpisodeViewModel) {
        binding.viewModel = vm
    }


    // Stores the value in the fragment's arguments under the property name
    private class DayOfTheYearDelegate(
        private val owner: Fragment
    ) : ReadWriteProperty<Fragment, Int> {

        override operator fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): Int {
            // Attaches an empty Bundle when none exists so requireArguments below cannot throw.
            owner.arguments ?: Bundle().also(owner::setArguments)

            // The key is the property name; if it was never set, the lookup gives null and the
            // cast to Int throws.
            return owner.requireArguments()[property.name] as Int
        }

        override operator fun setValue(
            thisRef: Fragment,
            property: KProperty<*>,
            value: Int
        ) {
            owner.arguments ?: Bundle().also(owner::setArguments)

            // A single-entry putAll overwrites any earlier value under the same key.
            owner.requireArguments().putAll(bundleOf(property.name to value))
        }

    }

    // Stores the value in the fragment's arguments under the property name
    private class EpisodeIdxDelegate(
        private val owner: Fragment
    ) : ReadWriteProperty<Fragment, Int> {

        override operator fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): Int {
            // Same lazy Bundle creation as the day delegate.
            owner.arguments ?: Bundle().also(owner::setArguments)

            return owner.requireArguments()[property.name] as Int
        }

        override operator fun setValue(
            thisRef: Fragment,
            property: KProperty<*>,
            value: Int
        ) {
            owner.arguments ?: Bundle().also(owner::setArguments)

            // Stored under "episodeIdx".
            owner.requireArguments().putAll(bundleOf(property.name to value))
        }

    }

}
