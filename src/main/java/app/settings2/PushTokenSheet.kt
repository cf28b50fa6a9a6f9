/*
 * Shows a push notification token in a sheet dialog and lets the user copy it to the clipboard.
 * newInstance sets the token and the dialog style. onCreate and onSaveInstanceState keep the token
 * when the sheet is recreated. onViewCreated registers the sheet as TokenPage's view and then
 * calls init with the token. bindData, copyToken and close are the TokenView methods TokenPage
 * uses to reach the layout, the clipboard and dismissal.
 */
package app.settings2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.FragmentBindingDelegate
import app.databinding2.PushTokenSheetBinding
import app.resources4.LayoutIds
import app.resources4.ThemeStyles
import app.settings.TokenPage
import com.renvolia.templateapp.core.aimViewModels

class PushTokenSheet : HiltPushTokenBottomSheet(), TokenPage.TokenView {

    private val viewModel: TokenPage by aimViewModels()

    val binding: PushTokenSheetBinding by FragmentBindingDelegate()
    /**
     * Set through newInstance; a sheet recreated by the system restores it from the saved
     * instance state.
     */
    lateinit var token: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so a recreated sheet gets its token back before init
        // reads it.
        savedInstanceState?.getString(STATE_TOKEN)?.let { token = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check stops a sheet that was built without newInstance from throwing on the unset
        // lateinit property.
        if (::token.isInitialized) outState.putString(STATE_TOKEN, token)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_push_notification_token_action, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // init reads token, so it must already be set, either by newInstance or by the state
        // restored in onCreate.
        viewModel.init(token)
    }

    override fun bindData(vm: TokenPage) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    override fun close() {
        dismiss()
    }

    override fun copyToken(token: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is only the clip's label; the text that is copied is the token
        // parameter.
        val clip = ClipData.newPlainText(viewModel.strings.fcm_token, token)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), viewModel.strings.token_copied, Toast.LENGTH_SHORT).show()
    }

    companion object {

        private const val STATE_TOKEN = "token"

        fun newInstance(token: String): PushTokenSheet {

            return PushTokenSheet().apply {
                setStyle(ThemeStyles.SheetDialog, ThemeStyles.SheetDialog)
                this.token = token
            }
        }
    }
}
