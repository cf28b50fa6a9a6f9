/*
 * Sets up a schedule day screen. newInstance stores an optional day and start index in the
 * arguments, onAttach takes the PageIndexerHost from the attaching context, and onViewCreated
 * registers this fragment as the view before passing all three values to ScheduleDayViewModel.
 * bindData then gives the layout binding a view model.
 */
package app.schedule2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentScheduleDetailPagerBinding
import app.logging3.e
import resources.R
import app.inject.fullscreen.ScheduleDayViewModel

class SchedulePagerFragment :
    ScheduleDetailPagerHiltFragment(R.layout.fragment_schedule_detail_pager),
    ScheduleDayViewModel.ScheduleDayView {

    /**
     * This is null until onAttach, and it stays null when the context does not implement
     * PageIndexerHost.
     */
    private var host: PageIndexerHost? = null
    /**
     * These are nullable, so a missing argument reads as null instead of failing the cast.
     */
    private var dayOfTheYear: Int? by bundle()
    private var startIdx: Int? by bundle()

    private val viewModel: ScheduleDayViewModel by aimViewModels()

    private val binding by FragmentBindingDelegate<FragmentScheduleDetailPagerBinding>()

    companion object {
        fun newInstance(dayOfTheYear: Int?, startIdx: Int?): SchedulePagerFragment {
            val scheduleDetailPagerFragment = SchedulePagerFragment()
            scheduleDetailPagerFragment.dayOfTheYear = dayOfTheYear
            scheduleDetailPagerFragment.startIdx = startIdx
            return scheduleDetailPagerFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only logged, so host stays null and init later gets a null page
            // indexer.
            host = context as PageIndexerHost
        } catch (ex: ClassCastException) {
            e("${context.javaClass.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // first:
        viewModel.setView(this)
        // Any of these three arguments may be null at this point.
        viewModel.init(startIdx, dayOfTheYear, host?.pageIndexer)
    }

    override fun bindData(vm: ScheduleDayViewModel) {
        binding.viewModel = vm
    }
}
