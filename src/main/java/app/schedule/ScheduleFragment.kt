/*
 * Fragment for the schedule screen that binds its layout to a ScheduleViewModel and hands that
 * view model a PageIndexer taken from the host context. onAttach runs before onViewCreated, so the
 * host lookup is done before the view model's init reads it.
 */
package app.schedule

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentScheduleBinding
import app.logging3.error
import app.resources4.LayoutIds
import app.schedule3.ScheduleViewModel
import com.renvolia.templateapp.core.aimViewModels

class ScheduleFragment : LayoutHiltFragment(LayoutIds.fragment_schedule), ScheduleViewModel.ScheduleView {
    // View
    private val binding: FragmentScheduleBinding by FragmentBindingDelegate()

    // View models
    private val viewModel: ScheduleViewModel by aimViewModels()

    // Host callback
    private var pageIndexerHost: PageIndexerHost? = null

    // Fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host lacks the interface, the cast throws and the message goes to error;
            // pageIndexerHost then stays null.
            pageIndexerHost = context as PageIndexerHost
        } catch (e: ClassCastException) {
            error(this, "${context.javaClass.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // A null host here means init receives a null indexer.
        viewModel.init(pageIndexerHost?.pageIndexer)

        binding.fragment = this
    }

    /**
     * Callback through ScheduleView that puts the view model into the layout binding.
     */
    override fun bindData(vm: ScheduleViewModel) {
        binding.viewModel = vm
    }
}
