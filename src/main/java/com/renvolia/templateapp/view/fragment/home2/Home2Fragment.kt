/*
 * Shows a home screen whose content comes from a view model and forwards each user action that
 * view model reports to a listener found when the fragment attaches. onAttach picks the listener
 * from the parent fragment, falling back to the host context. onViewCreated registers this
 * fragment as the view model's view and then initializes it with the current station home layout
 * and the listener's pageIndexer. Every view callback calls the listener method of the same name,
 * except openWebLink, and does nothing while the listener is null. bindData connects the binding
 * to the view model.
 */
package com.renvolia.templateapp.view.fragment.home2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentHome2Binding
import app.fragments.HomePresenter as Home2FragmentVM
import base.BaseFragment
import home.HomeListener as Home2Listener
import download.DownloadRequest2 as DownloadRequest
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import app.share.WhatsAppLauncher as WhatsAppContact
import app.logging3.Logger

class Home2Fragment :
    BaseFragment(R.layout.fragment_home2), Home2FragmentVM.HomeView {

    // region Listener

    private var listener: Home2Listener? = null

    // endregion Listener

    // region ViewModel

    private val viewModel: Home2FragmentVM by aimViewModels()

    // endregion ViewModel

    // region Binding

    private val binding: FragmentHome2Binding by FragmentBindingDelegate()

    // endregion Binding

    // region Fragment LifeCycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This outer catch only sees a failure of the final cast to the context. When it fires,
        // listener stays null, the error is only logged, and every callback below becomes a silent
        // no-op.
        try {
            // Prefer the parent fragment as listener, falling back to the host context
            parentFragment?.let { parent ->
                listener = try {
                    // A parent that does not implement Home2Listener is not an error here. The
                    // inner catch retries with the host context.
                    parent as Home2Listener
                } catch (ex: ClassCastException) {
                    context as Home2Listener
                }
            } ?: run {
                // With no parent fragment, the host context is the only candidate.
                listener = context as Home2Listener
            }
        } catch (ex: ClassCastException) {
            Logger.e(this@Home2Fragment, "${context.javaClass.simpleName} must implement ${Home2Listener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is assigned before init, so any callback made during init already reaches this
        // fragment.
        viewModel.view = this
        // If onAttach left listener null, pageIndexer is passed as null.
        viewModel.init(TemplateAppCore.getCurrentStationHomeLayout(), listener?.pageIndexer)
    }

    // endregion Fragment LifeCycle

    // region View Callbacks

    override fun call(telephone: PhoneNumber) {
        listener?.call(telephone)
    }

    override fun callStation(telephone: PhoneNumber) {
        listener?.callStation(telephone)
    }

    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailAddress) {
        listener?.email(email)
    }

    override fun emailStation(email: EmailAddress) {
        listener?.emailStation(email)
    }

    override fun openWebLink(link: String, title: String?) {
        // The only callback whose listener method has a different name: web links open through
        // showWebViewPage.
        listener?.showWebViewPage(link, title)
    }

    override fun recordMessageForStation(emailAddresses: Array<String>) {
        listener?.recordMessageForStation(emailAddresses)
    }

    override fun share(shareTask: ShareTask) {
        listener?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        listener?.showInExternalBrowser(url)
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        listener?.startDownload(downloadRequest)
    }

    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean) {
        listener?.startVideoPlayback(videoUrl, title, imageUrl, autoplay)
    }

    override fun text(telephone: PhoneNumber) {
        listener?.text(telephone)
    }

    override fun textStation(telephone: PhoneNumber, message: String) {
        listener?.textStation(telephone, message)
    }

    override fun whatsAppStation(whatsApp: WhatsAppContact) {
        listener?.whatsAppStation(whatsApp)
    }

    // endregion View Callbacks

    // region Base View Functions

    override fun bindData(vm: Home2FragmentVM) {
        // The view model passed in is handed to the layout binding, with viewLifecycleOwner rather
        // than the fragment as its lifecycle owner.
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    // endregion Base View Functions

}
