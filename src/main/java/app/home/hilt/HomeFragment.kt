/*
 * Shows the home layout and passes every user action from its HomePresenter up to the activity it
 * is attached to. The fragment is the presenter's view: onViewCreated registers it and then starts
 * the presenter with the current station's home layout. bindData puts the presenter and the view
 * lifecycle owner into the data binding. Each action method hands off to the HomeActionListener
 * captured in onAttach and does nothing when that listener is missing.
 */
package app.home.hilt

import android.content.Context
import android.os.Bundle
import android.view.View
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.databinding2.FragmentHomeBinding
import download.DownloadRequest2
import app.home2.HomePresenter
import app.resources4.LayoutIds
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.utils.PageNavigator
import app.logging3.error

class HomeFragment : HiltHomeFragment(LayoutIds.fragment_home),
    HomePresenter.HomeView {

    /**
     * Set in onAttach and cleared in onDestroy; while it is null, every forwarding method below
     * silently does nothing.
     */
    private var callbacks: HomeActionListener? = null

    private val binding by FragmentBindingDelegate<FragmentHomeBinding>()

    private val viewModel: HomePresenter by aimViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws ClassCastException when the host does not implement
            // HomeActionListener; the error is logged and callbacks stays null instead of the app
            // crashing.
            callbacks = context as HomeActionListener
        } catch (e: ClassCastException) {
            error(this, "${context.javaClass.simpleName} must implement ${HomeActionListener::class.java.simpleName}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callbacks = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered before init, so any view callback the presenter makes while
        // starting up already has a target.
        viewModel.setView(this)
        viewModel.init(TemplateAppCore.getCurrentStationHomeLayout(), PageNavigator)
    }

    override fun bindData(vm: HomePresenter) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
    }

    override fun call(telephone: PhoneIntentSender) {
        callbacks?.call(telephone)
    }

    override fun callStation(telephone: PhoneIntentSender) {
        callbacks?.callStation(telephone)
    }

    override fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<BannerAction>
    ) {
        callbacks?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: ShareIntentSender) {
        callbacks?.email(email)
    }

    override fun emailStation(email: ShareIntentSender) {
        callbacks?.emailStation(email)
    }

    /**
     * The presenter's openWebLink goes to the host's in-app web page, not to the external browser
     * used by showInExternalBrowser.
     */
    override fun openWebLink(link: String, title: String?) {
        callbacks?.showWebViewPage(link, title)
    }

    override fun recordMessageForStation(emailAddresses: Array<String>) {
        callbacks?.recordMessageForStation(emailAddresses)
    }

    override fun share(shareTask: ShareSheet) {
        callbacks?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        callbacks?.showInExternalBrowser(url)
    }

    override fun startDownload(downloadRequest: DownloadRequest2) {
        callbacks?.startDownload(downloadRequest)
    }

    override fun startVideoPlayback(
        videoUrl: String?,
        title: String?,
        imageUrl: String?,
        autoplay: Boolean
    ) {
        // All four values pass through unchanged, including a null URL, title or image.
        callbacks?.startVideoPlayback(videoUrl, title, imageUrl, autoplay)
    }

    override fun text(telephone: PhoneIntentSender) {
        callbacks?.text(telephone)
    }

    override fun textStation(telephone: PhoneIntentSender, message: String) {
        callbacks?.textStation(telephone, message)
    }

    override fun whatsAppStation(whatsApp: WhatsAppLauncher) {
        callbacks?.whatsAppStation(whatsApp)
    }
}
