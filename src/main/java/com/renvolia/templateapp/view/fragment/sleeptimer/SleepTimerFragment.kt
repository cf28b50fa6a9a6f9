/*
 * Shows the sleep timer screen by linking a host listener and SleepTimerViewModel. On attach it
 * looks for the listener, first in the parent fragment and then in the hosting context. Once the
 * view exists, it registers itself with the view model and initialises the model with the host's
 * pageIndexer. The view model's data reaches the layout through bindData, which hands it to the
 * binding.
 */
package com.renvolia.templateapp.view.fragment.sleeptimer

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentSleepTimerBinding
import talrilix.SleepTimerViewModel
import app.ui.sleeptimer.PageIndexerHost as SleepTimerListener
import androidx.fragment.app.Fragment
import app.logging3.Logger

internal class SleepTimerFragment : Fragment(R.layout.fragment_sleep_timer), SleepTimerViewModel.SleepTimerView {

    private var host: SleepTimerListener? = null

    private val viewModel by aimViewModels<SleepTimerViewModel>()
    private val binding by FragmentBindingDelegate<FragmentSleepTimerBinding>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as host, falling back to the context
            parentFragment?.let {
                // If the parent fragment is not a SleepTimerListener, the context is tried
                // instead; a failure there escapes this inner catch to the outer one.
                host = try {
                    it as SleepTimerListener
                } catch (e: ClassCastException) {
                    context as SleepTimerListener
                }
            } ?: run {
                host = context as SleepTimerListener
            }
        } catch (e: ClassCastException) {
            // When neither candidate qualifies, the error is only logged and host stays null, so
            // onViewCreated passes null to init.
            Logger.e(this,
                context.javaClass.simpleName + " must implement " + SleepTimerListener::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(host?.pageIndexer)
    }

    // DATA
    override fun bindData(vm: SleepTimerViewModel) {
        binding.viewModel = vm
    }

}
