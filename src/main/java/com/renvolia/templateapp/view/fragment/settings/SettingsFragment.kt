/*
 * Shows the settings screen and carries out the UI actions that SettingsViewModel requests through
 * the SettingsView callbacks. When the fragment is attached, it looks for a PageIndexerProvider,
 * first in the parent fragment and then in the host context. Once the view exists, it registers
 * itself with the view model and calls init with that provider's page indexer. The callbacks show
 * a delete confirmation dialog, open the token sheet, switch stations, show toasts and restart the
 * app. Every time the fragment resumes, it moves to the default station if the current station
 * requires a login and the user is logged out.
 */
package com.renvolia.templateapp.view.fragment.settings

import app.databinding2.FragmentSettingsBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.base4.BaseActivity as TAActivity
import app.settings.SettingsViewModel
import app.settings2.PageIndexerProvider
import androidx.fragment.app.Fragment
import app.logging3.Logger

class SettingsFragment : Fragment(Layout.fragment_settings), SettingsViewModel.SettingsView {

    private var listener: PageIndexerProvider? = null

    private val viewModel: SettingsViewModel by aimViewModels()

    private val binding: FragmentSettingsBinding by FragmentBindingDelegate()

    /**
     * The dialog is only shown while a context is available; when there is none, the callback is
     * never invoked. "Yes" passes true to the callback and "No" passes false.
     */
    override fun deleteAreYouSure(title: String, message: String, yes: String, no: String, callback: (Boolean) -> Unit) {
        this.context?.let {
            AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes) { _, _ -> onPositiveChoice(callback) }
                .setNegativeButton(no) { _, _ -> onNegativeChoice(callback) }
                .show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefer the parent fragment as listener, falling back to the hosting context
            listener = if (parentFragment != null) {
                try {
                    parentFragment as PageIndexerProvider
                } catch (e: ClassCastException) {
                    context as PageIndexerProvider
                }
            } else {
                context as PageIndexerProvider
            }
        } catch (e: ClassCastException) {
            // When neither candidate implements the interface, the error is only logged and
            // listener stays null.
            Logger.e(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }

    }

    override fun onResume() {
        super.onResume()

        // Comparing with false means a null login state, which is not yet known, does not trigger
        // the switch.
        if (viewModel.isLoginRequiredForCurrentStation && viewModel.isLoggedIn.value == false)
            viewModel.switchToDefaultStation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // Gets a null page indexer when onAttach found no PageIndexerProvider.
        viewModel.init(pageIndexer = listener?.pageIndexer)
    }

    override fun restartApp() {
        this.context?.let {context ->

            val mainIntent =
                context.packageManager.getLaunchIntentForPackage(context.applicationContext.packageName)
            // When the package has no launch intent, nothing happens and the app keeps running.
            mainIntent?.let {
                // NEW_TASK together with CLEAR_TASK starts the launch activity in a new, empty
                // task. finishAffinity then closes the current activity and the activities below
                // it that share its affinity.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(it)
                activity?.let {act ->
                    ActivityCompat.finishAffinity(act)
                }
            }
        }
    }

    override fun showPushNotificationToken(token: String) {
        // The sheet is attached to the child fragment manager, so its lifecycle is tied to this
        // fragment. Its tag is the sheet's class name.
        PushNotificationTokenActionFragment.newInstance(token).show(childFragmentManager, PushNotificationTokenActionFragment::class.simpleName)
    }

    override fun switchStation(stationId: String, openPlayBar: Boolean) {
        // When the activity is not a TAActivity, the request is ignored without any message.
        if (requireActivity() is TAActivity) {
            (requireActivity() as TAActivity).showStationChangePage(stationId, openPlayBar, null)
        }
    }

    override fun toast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun bindData(vm: SettingsViewModel) {
        binding.viewModel = vm
    }

    private fun onPositiveChoice(callback: (Boolean) -> Unit) {
        callback.invoke(true)
    }

    private fun onNegativeChoice(callback: (Boolean) -> Unit) {
        callback.invoke(false)
    }

}
