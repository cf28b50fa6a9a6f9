/*
 * Shows the home screen and relays every action that HomeFragmentVM reports through the HomeView
 * interface to the hosting activity. onAttach takes the host as HostCallbacks, and onViewCreated
 * registers this fragment with the view model and starts it with the current station's home layout
 * and DefaultHomeCallbacks. Each action override forwards through a null-safe call, so actions are
 * dropped when there is no host listener.
 */
package com.renvolia.templateapp.view.fragment.home

import app.databinding2.FragmentHomeBinding
import base.BaseFragment
import app.home.hilt.HomeActionListener as HostCallbacks
import download.DownloadRequest2 as DownloadRequest
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.aimViewModels
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.utils.PageNavigator as DefaultHomeCallbacks
import app.home2.HomePresenter as HomeFragmentVM
import app.logging3.Logger
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import app.share.WhatsAppLauncher as WhatsAppContact

class HomeFragment :
    BaseFragment(Layout.fragment_home),
    HomeFragmentVM.HomeView {

    private val binding by FragmentBindingDelegate<FragmentHomeBinding>()
    /**
     * Holds a value only between a successful cast in onAttach and onDestroy; while null, every
     * forwarded action is silently ignored.
     */
    private var listener: HostCallbacks? = null
    private val viewModel by aimViewModels<HomeFragmentVM>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity has to handle the actions forwarded from this fragment
        try {
            // A host that does not implement HostCallbacks makes this cast throw; the exception is
            // caught and logged, so the fragment still runs but forwards nothing.
            listener = context as HostCallbacks
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${HostCallbacks::class.java.simpleName}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference keeps the fragment from holding the activity after destruction;
        // calls arriving later become no-ops.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs each time a new view is created, so a recreated view is registered
        // and initialised again.
        viewModel.setView(this)
        viewModel.init(
            TemplateAppCore.getCurrentStationHomeLayout(),
            DefaultHomeCallbacks
        )
    }

    override fun bindData(vm: HomeFragmentVM) {
        binding.viewModel = vm
        // The view's lifecycle owner is used, not the fragment's, because the view can be
        // destroyed while the fragment stays alive.
        binding.lso = viewLifecycleOwner
    }

    override fun call(telephone: PhoneNumber) {
        listener?.call(telephone)
    }

    override fun callStation(telephone: PhoneNumber) {
        listener?.callStation(telephone)
    }

    override fun displayBottomActionSheet(
        metadata: ActionSheetMetadata,
        actions: List<ActionSheetAction>
    ) {
        listener?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailAddress) {
        listener?.email(email)
    }

    override fun emailStation(email: EmailAddress) {
        listener?.emailStation(email)
    }

    override fun openWebLink(link: String, title: String?) {
        // The host method has a different name; a null title is passed on unchanged.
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

    override fun startVideoPlayback(
        videoUrl: String?,
        title: String?,
        imageUrl: String?,
        autoplay: Boolean
    ) {
        listener?.startVideoPlayback(videoUrl, title, imageUrl, autoplay)
    }

    override fun text(telephone: PhoneNumber) {
        listener?.text(telephone)
    }

    override fun textStation(telephone: PhoneNumber, message: String) {
        // Unlike text, this variant also carries a message for the host to use.
        listener?.textStation(telephone, message)
    }

    override fun whatsAppStation(whatsApp: WhatsAppContact) {
        listener?.whatsAppStation(whatsApp)
    }
}
