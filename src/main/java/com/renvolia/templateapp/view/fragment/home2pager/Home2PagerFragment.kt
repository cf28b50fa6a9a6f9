/*
 * A fragment that serves as the listener for many child screens and forwards each request (calls,
 * texts, emails, shares, downloads, video playback, web pages, action sheets) unchanged to the
 * host captured in onAttach. The host is nullable, and every forwarding method uses a safe call,
 * so requests are silently dropped when no host is attached. In onViewCreated the view model
 * receives this fragment as its view and is initialised with the host's page indexer, then the
 * binding receives the fragment. Later, bindData hands the view model to the binding.
 */
package com.renvolia.templateapp.view.fragment.home2pager

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import app.databinding2.FragmentHome2PagerBinding
import com.renvolia.templateapp.utils.PageIndexer
import app.ui.contacts.StationListener as ContactsListener
import app.news.PageIndexerHost as NewsFragmentListener
import app.ondemand.OnDemandListener
import app.ondemand2.PageIndexerOwner as OnDemandChannelsListener
import app.otherapps.PageIndexerHost as OtherAppsListener
import app.recordmessage.PageIndexerProvider as RecordMessageListener
import app.ui.sleeptimer.PageIndexerHost as SleepTimerListener
import app.social3.SocialListener
import app.stations2.StationsHost as StationsListener
import app.tracks2.TracksListener
import home.HomeListener as Home2Listener
import fragments.youtube.PageIndexerProvider as PageIndexerHost
import app.style.di.HomeViewModel as Home2PagerFragmentVM
import base.BaseFragment as Home2PagerBaseFragment
import fragments.home.HomePagerListener as Home2PagerHost
import app.logging3.Logger
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import app.share.WhatsAppLauncher as WhatsAppContact
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import download.DownloadRequest2 as DownloadRequest

class Home2PagerFragment :
    Home2PagerBaseFragment(R.layout.fragment_home2_pager),
    Home2PagerFragmentVM.HomeView,
    ContactsListener,
    SocialListener,
    NewsFragmentListener,
    OnDemandListener,
    RecordMessageListener,
    OtherAppsListener,
    OnDemandChannelsListener,
    TracksListener,
    StationsListener,
    Home2Listener,
    SleepTimerListener,
    PageIndexerHost
{

    // Null before onAttach and after a failed cast. It is also null if the attaching context does
    // not implement the interface, and in that case every forwarded request does nothing.
    private var host: Home2PagerHost? = null

    private val viewModel: Home2PagerFragmentVM by aimViewModels()

    private val binding: FragmentHome2PagerBinding by FragmentBindingDelegate()

    override fun call(telephone: PhoneNumber) {
        host?.call(telephone)
    }

    override fun callStation(telephone: PhoneNumber) {
        host?.callStation(telephone)
    }

    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        host?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailAddress) {
        host?.email(email)
    }

    override fun emailStation(email: EmailAddress) {
        host?.emailStation(email)
    }

    // Children that ask for a page indexer get this fragment's view model, not the host's indexer.
    // The host's indexer is passed into the view model in onViewCreated.
    override val pageIndexer: PageIndexer get() = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context that does not implement the interface makes this cast throw
            // ClassCastException. The exception is caught and logged, so attaching continues with
            // host left null.
            host = context as Home2PagerHost
        } catch (e: ClassCastException) {
            Logger.e(this, "${context.javaClass.simpleName} must implement ${Home2PagerHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered before init, so the view model already has its view if init calls
        // back into it, for example through bindData.
        viewModel.setView(this)
        // Passes null when no host is attached.
        viewModel.init(host?.pageIndexer)
        // Sets the layout's fragment variable, so the layout can refer to this fragment's members.
        binding.fragment = this
    }

    override fun recordMessageForStation(emailAddresses: Array<String>) {
        host?.recordMessageForStation(emailAddresses)
    }

    override fun share(shareTask: ShareTask) {
        host?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        host?.showInExternalBrowser(url)
    }

    override fun showOnDemandDetailPage(odItem: ODItem) {
        host?.showOnDemandDetailPage(odItem)
    }

    override fun showWebViewPage(webUrl: String, title: String?) {
        host?.showWebViewPage(webUrl, title)
    }

    override fun startDownload(downloadRequest: DownloadRequest) {
        host?.startDownload(downloadRequest)
    }

    // All arguments pass through as given, including null URLs, titles and image URLs.
    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean) {
        host?.startVideoPlayback(videoUrl, title, imageUrl, autoplay)
    }

    override fun text(telephone: PhoneNumber) {
        host?.text(telephone)
    }

    override fun textStation(telephone: PhoneNumber, message: String) {
        host?.textStation(telephone, message)
    }

    override fun whatsAppStation(whatsApp: WhatsAppContact) {
        host?.whatsAppStation(whatsApp)
    }

    override fun bindData(vm: Home2PagerFragmentVM) {
        // This is the HomeView callback. It stores the given view model in the binding's viewModel
        // variable, separately from the fragment variable set in onViewCreated.
        binding.viewModel = vm
    }

}
