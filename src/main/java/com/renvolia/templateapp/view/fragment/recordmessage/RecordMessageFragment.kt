/*
 * Shows the record-message page using the same host lookup and view-model setup. onAttach resolves
 * a listener that supplies a page indexer, and onViewCreated registers this fragment as the view
 * and calls init with that indexer. The view model calls back through bindData to fill the binding
 * and through emailStation to send a share using the current activity. onSendRecordingSelected
 * forwards a selection made outside this class to the view model.
 */
package com.renvolia.templateapp.view.fragment.recordmessage

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.RecordMessageBinding as FragmentRecordMessageBinding
import recording.RecordMicrophoneViewModel
import app.recordmessage.PageIndexerProvider as RecordMessageListener
import androidx.fragment.app.Fragment
import app.logging3.Logger
import app.share.ShareIntentSender as EmailAddress

class RecordMessageFragment : Fragment(Layout.fragment_record_message), RecordMicrophoneViewModel.RecordMicrophoneView {

    /**
     * Only the view model goes into this binding; no lifecycle owner is set here.
     */
    override fun bindData(vm: RecordMicrophoneViewModel) {
        binding.viewModel = vm
    }

// region Binding

    private val bindingDelegate: FragmentBindingDelegate<FragmentRecordMessageBinding> = FragmentBindingDelegate()
    private val binding: FragmentRecordMessageBinding by bindingDelegate

// endregion

// region ViewModel

    private val viewModel: RecordMicrophoneViewModel by aimViewModels()

// endregion

// region Host listener

    private var host: RecordMessageListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment is tried first and the context second. If neither implements the
            // listener, the outer catch logs and host stays null.
            host = (if (parentFragment != null) {
                try {
                    parentFragment as RecordMessageListener
                } catch (e: ClassCastException) {
                    context as RecordMessageListener
                }
            } else {
                context as RecordMessageListener
            })
        } catch (e: ClassCastException) {
            // The message names the context even when the parent fragment was the one tried first.
            Logger.e(this, "${context.javaClass.simpleName} must implement ${RecordMessageListener::class.java.simpleName}")
        }
    }

// endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // A null host gives init a null indexer rather than throwing.
        viewModel.init(host?.pageIndexer)
    }

    override fun emailStation(email: EmailAddress) {
        // When the fragment has no activity, the send is skipped without any notice.
        activity?.let {
            email.send(it)
        }
    }

    fun onSendRecordingSelected() {
        // Passes the selection straight through with no state check.
        viewModel.onSendRecordingSelected()
    }

}
