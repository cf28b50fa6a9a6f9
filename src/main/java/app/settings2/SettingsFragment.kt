/*
 * Settings screen that connects SettingsViewModel to its layout and carries out the UI actions the
 * view model asks for. onAttach finds a PageIndexerProvider. onViewCreated registers the fragment
 * as the view and passes that provider's PageIndexer, or null, to init. onResume falls back to the
 * default station when the current one needs a login the user lacks. The SettingsView callbacks
 * show dialogs, toasts and the token sheet, switch stations through BaseActivity and restart the
 * app.
 */
package app.settings2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.base4.BaseActivity
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentSettingsBinding
import app.logging3.error
import app.resources4.LayoutIds
import app.settings.SettingsViewModel
import com.renvolia.templateapp.core.aimViewModels

class SettingsFragment : HiltSettingsFragment(LayoutIds.fragment_settings), SettingsViewModel.SettingsView {

    /**
     * Stays null when neither the parent fragment nor the host context implements the interface,
     * and init then receives null.
     */
    private var pageIndexer: PageIndexerProvider? = null
    override fun bindData(vm: SettingsViewModel) {
        binding.viewModel = vm
    }

    private val viewModel: SettingsViewModel by aimViewModels()

    private val binding: FragmentSettingsBinding by FragmentBindingDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefer the parent fragment as provider, falling back to the host context.
        try {
            // With a parent fragment, let returns a non-null cast or throws, so the elvis fallback
            // runs only when there is no parent fragment. If the parent and the context both fail
            // the cast, the inner catch rethrows into the outer catch, which logs it.
            pageIndexer = parentFragment?.let {
                try {
                    it as PageIndexerProvider
                } catch (e: ClassCastException) {
                    context as PageIndexerProvider
                }
            } ?: context as PageIndexerProvider
        } catch (e: ClassCastException) {
            error(this, "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onResume() {
        super.onResume()
        // A null isLoggedIn value does not count as logged out; only an explicit false triggers
        // the switch.
        if (viewModel.isLoginRequiredForCurrentStation && viewModel.isLoggedIn.value == false) {
            viewModel.switchToDefaultStation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.setView(this)
        viewModel.init(pageIndexer?.pageIndexer)
    }

    override fun restartApp() {
        // Nothing happens when the fragment is detached or there is no launch intent. Otherwise
        // the app starts in a cleared new task, and finishAffinity closes the current activity's
        // stack.
        context?.let { ctx ->
            ctx.packageManager.getLaunchIntentForPackage(ctx.applicationContext.packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ctx.startActivity(it)
                activity?.let { ActivityCompat.finishAffinity(it) }
            }
        }
    }

    override fun showPushNotificationToken(token: String) {
        PushTokenSheet.newInstance(token).show(childFragmentManager, PushTokenSheet::class.simpleName)
    }

    override fun switchStation(stationId: String, openPlayBar: Boolean) {
        requireActivity().let {
            // Hosts other than BaseActivity ignore the request.
            if (it is BaseActivity) {
                it.showStationChangePage(stationId, openPlayBar, null)
            }
        }
    }

    override fun deleteAreYouSure(title: String, message: String, yes: String, no: String, callback: (result: Boolean) -> Unit) {

        // With no context, no dialog is shown and callback is never called. Closing the dialog
        // without pressing a button also leaves callback uncalled.
        val builder = context?.let {

            AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes) { di: DialogInterface, i: Int ->
                    notifyYes(
                        callback,
                        di,
                        i
                    )
                }
                .setNegativeButton(no) { di: DialogInterface, i: Int -> notifyNo(callback, di, i) }
        }

        builder?.show()
    }

    private fun notifyYes(callback: (result: Boolean) -> Unit, di: DialogInterface, i: Int) {
        callback(true)
    }

    private fun notifyNo(callback: (result: Boolean) -> Unit, di: DialogInterface, i: Int) {
        callback(false)
    }

    override fun toast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
