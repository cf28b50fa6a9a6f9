/*
 * Hosts the microphone recording screen and connects it to RecordMicrophoneViewModel. onAttach
 * finds a PageIndexerProvider, and onViewCreated registers this fragment as the view model's view
 * and passes the provider's indexer to init. The view model then calls back through bindData and
 * emailStation. Sending a recording is forwarded to the view model by onSendRecordingSelected.
 */
package app.recordmessage

import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.RecordMessageBinding as FragmentRecordMessageBinding
import app.logging3.error
import recording.RecordMicrophoneViewModel
import app.share.ShareIntentSender
import app.binding.FragmentBindingDelegate

class RecordMessageFragment : RecordMessageBaseFragment(R.layout.fragment_record_message), RecordMicrophoneViewModel.RecordMicrophoneView {

    private val bindingDelegate = FragmentBindingDelegate<FragmentRecordMessageBinding>()
    private val binding by bindingDelegate

    private val viewModel by aimViewModels<RecordMicrophoneViewModel>()

    /**
     * Stays null when neither the parent fragment nor the context implements the interface, so
     * init then receives null.
     */
    private var pageIndexerProvider: PageIndexerProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as provider, fall back to the host context
            pageIndexerProvider = when (val parent = parentFragment) {
                null -> context as PageIndexerProvider
                else -> try {
                    parent as PageIndexerProvider
                } catch (ex: ClassCastException) {
                    context as PageIndexerProvider
                }
            }
        } catch (ex: ClassCastException) {
            // The failure is only logged, and the fragment carries on with no provider.
            error("${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        viewModel.init(pageIndexerProvider?.pageIndexer)
    }

    override fun bindData(vm: RecordMicrophoneViewModel) {
        binding.viewModel = vm
    }

    fun onSendRecordingSelected() {
        viewModel.onSendRecordingSelected()
    }

    override fun emailStation(email: ShareIntentSender) {
        // Nothing is sent if the fragment is not attached to an activity.
        activity?.let { email.send(it) }
    }
}
