/*
 * Shows a push-notification token in a bottom sheet and lets the user copy it to the clipboard.
 * The host creates it with newInstance, which sets the sheet style and the token. When the view is
 * ready, the fragment registers itself with the TokenPage view model and passes it the token. The
 * view model then calls bindData, copyToken and close. The token is written to the saved state so
 * that a fragment the system recreates still has it.
 */
package com.renvolia.templateapp.view.fragment.settings

import app.databinding2.FragmentPushNotificationTokenActionBinding
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import app.resources4.ThemeStyles
import com.renvolia.templateapp.core.aimViewModels
import app.settings.TokenPage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PushNotificationTokenActionFragment: BottomSheetDialogFragment(), TokenPage.TokenView {

    /**
     * Set by newInstance; a fragment recreated by the system restores it from the saved instance
     * state.
     */
    lateinit var token: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The token is only restored when a saved value exists; on a first creation it keeps the
        // value that newInstance assigned.
        savedInstanceState?.getString(STATE_TOKEN)?.let { token = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A lateinit property throws if it is read before it is set, so the token is saved only
        // when it has been assigned.
        if (::token.isInitialized) outState.putString(STATE_TOKEN, token)
    }

    private val viewModel: TokenPage by aimViewModels()

    val binding: FragmentPushNotificationTokenActionBinding by FragmentBindingDelegate()

    companion object {

        private const val STATE_TOKEN = "token"

        fun newInstance(token: String): PushNotificationTokenActionFragment {
            val retval = PushNotificationTokenActionFragment()
            // The same ThemeStyles value is passed both as the dialog style and as the theme.
            retval.setStyle(ThemeStyles.SheetDialog, ThemeStyles.SheetDialog)

            retval.token = token

            return retval
        }
    }

    override fun bindData(vm: TokenPage) {
        binding.viewModel = vm
        // viewLifecycleOwner throws when it is read outside the view's lifetime, so this must only
        // be called while the view exists.
        binding.lso = this.viewLifecycleOwner
    }

    override fun close() = dismiss()

    override fun copyToken(token: String) {
        // The clip is labelled with the fcm_token string, and a short toast confirms the copy.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(viewModel.strings.fcm_token, token)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), viewModel.strings.token_copied, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(Layout.fragment_push_notification_token_action, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setView(this)
        // The token must already be set here: a fragment that was not built with newInstance and
        // has no saved state would throw at this point.
        viewModel.init(token)
    }
}
