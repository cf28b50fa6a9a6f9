/*
 * Hosts the schedule screen and connects it to its view model. On attach it takes the hosting
 * context as a PageIndexerHost. Once the view exists it registers itself with the view model,
 * passes the host's page indexer to init, and gives itself to the binding. The view model calls
 * bindData to hand itself to the layout.
 */
package com.renvolia.templateapp.view.fragment.schedule

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentScheduleBinding
import app.schedule3.ScheduleViewModel
import androidx.fragment.app.Fragment
import app.schedule.PageIndexerHost
import app.logging3.Logger

class ScheduleFragment : Fragment(Layout.fragment_schedule), ScheduleViewModel.ScheduleView {

    private var listener: PageIndexerHost? = null
    private val viewModel: ScheduleViewModel by aimViewModels()
    private val binding: FragmentScheduleBinding by FragmentBindingDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast fails and is only logged, so
            // listener stays null and init receives a null page indexer.
            listener = context as PageIndexerHost
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(listener?.pageIndexer)
        binding.fragment = this
    }

    override fun bindData(vm: ScheduleViewModel) {
        binding.viewModel = vm
    }
}
