/*
 * Shows one scheduled episode. newInstance stores the day of the year and the episode index in the
 * arguments, and onViewCreated reads them back to set up EpisodeViewModel after registering this
 * fragment as its view. bindData gives the layout binding a view model, and the view model's title
 * is added to analytics events.
 */
package app.schedule2

import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import app.databinding2.FragmentScheduleDetailBinding
import resources.R
import app.inject.fullscreen.EpisodeViewModel

class ScheduleDetailFragment :
    ScheduleDetailHiltFragment(R.layout.fragment_schedule_detail),
    EpisodeViewModel.EpisodeView, AnalyticsEventEnricher {

    /**
     * Both are non-null and backed by the arguments, so they must be set, as newInstance does,
     * before they are read in onViewCreated.
     */
    var dayOfTheYear: Int by bundle()
    var episodeIdx: Int by bundle()

    private val viewModel: EpisodeViewModel by aimViewModels()

    private val binding by FragmentBindingDelegate<FragmentScheduleDetailBinding>()

    companion object {
        fun newInstance(dayOfTheYear: Int, episodeIdx: Int): ScheduleDetailFragment {
            val scheduleDetailFragment = ScheduleDetailFragment()
            scheduleDetailFragment.dayOfTheYear = dayOfTheYear
            scheduleDetailFragment.episodeIdx = episodeIdx
            return scheduleDetailFragment
        }
    }

    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        // The current title goes under the schedule-detail title placeholder key.
        event.values.put(AnalyticsRepo.TemplateAppPlaceHolderType.SCHEDULE_DETAIL_TITLE, viewModel.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // first:
        viewModel.setView(this)
        // The episode is chosen by the argument-backed day and index.
        viewModel.init(dayOfTheYear, episodeIdx)

        // then:
        binding.lso = viewLifecycleOwner
    }

    override fun bindData(vm: EpisodeViewModel) {
        binding.viewModel = vm
    }
}
