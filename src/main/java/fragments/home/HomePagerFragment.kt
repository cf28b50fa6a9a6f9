/*
 * Hosts the home pager screen and relays each page's user actions up to the activity. onAttach
 * takes the activity as a HomePagerListener. onViewCreated then gives the view model this fragment
 * as its view, initializes it with the activity's page indexer, and exposes the fragment to the
 * layout binding. Each action method forwards to the activity listener. pageIndexer returns this
 * fragment's own view model, so child fragments that ask their parent for an indexer share the
 * home view model.
 */
package fragments.home

import android.content.Context
import android.os.Bundle
import android.view.View
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentHome2PagerBinding
import app.logging3.error
import app.news.PageIndexerHost
import app.ondemand.OnDemandListener
import app.ondemand2.PageIndexerOwner as OnDemand2Listener
import app.otherapps.PageIndexerHost as OtherAppsListener
import app.recordmessage.PageIndexerProvider
import app.resources4.LayoutIds
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import app.social3.SocialListener
import app.stations2.StationsHost as StationsListener
import app.style.di.HomeViewModel as HomePagerViewModel
import app.style.di.HomeViewModel.HomeView as HomePagerView
import app.tracks2.TracksListener
import app.ui.contacts.StationListener as ContactsListener
import app.ui.sleeptimer.PageIndexerHost as SleepTimerListener
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.utils.PageIndexer
import download.DownloadRequest2
import home.HomeListener

/**
 * Implements the listener interface of every page itself, so child pages can use this fragment as
 * their callback target, while HomePagerView lets the view model call back into it.
 */
class HomePagerFragment : HiltHomePagerFragmentBase(LayoutIds.fragment_home2_pager),
                          HomePagerView,
                          ContactsListener,
                          SocialListener,
                          PageIndexerHost,
                          OnDemandListener,
                          PageIndexerProvider,
                          fragments.youtube.PageIndexerProvider,
                          OtherAppsListener,
                          OnDemand2Listener,
                          TracksListener,
                          StationsListener,
                          HomeListener,
                          SleepTimerListener {

    // Binding
    private val binding by FragmentBindingDelegate<FragmentHome2PagerBinding>()

    // View Model
    private val vm by aimViewModels<HomePagerViewModel>()

    // Bind data to the views
    override fun bindData(vm: HomePagerViewModel) {
        // Hands the view model to the layout binding so layout expressions can read it.
        binding.viewModel = vm
    }

    // Implement listener
    private var listener: HomePagerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The activity is the only source of the listener. If it does not implement
            // HomePagerListener, the cast throws, both class names go to error, and listener is
            // not assigned, so the forwarding methods below do nothing.
            listener = context as HomePagerListener
        } catch (e: ClassCastException) {
            error("${context.javaClass.simpleName} must implement ${HomePagerListener::class.java.simpleName}")
        }
    }

    /**
     * Runs after onAttach, so listener is already set when its page indexer reaches init. setView
     * comes first so the view model has its view before it initializes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View
        vm.setView(this)

        // Initialize view model
        vm.init(listener?.pageIndexer)

        // Update binding
        binding.fragment = this
    }

    /** Listener **/
    override fun call(telephone: PhoneIntentSender) = listener?.call(telephone) ?: Unit

    /**
     * Like every forwarding method here, this returns Unit whether or not listener is set: the
     * elvis operator turns a missing listener into Unit, and the call is silently dropped.
     */
    override fun callStation(telephone: PhoneIntentSender) = listener?.callStation(telephone) ?: Unit

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) = listener?.displayBottomActionSheet(metadata, actions) ?: Unit

    override fun email(email: ShareIntentSender) = listener?.email(email) ?: Unit

    override fun emailStation(email: ShareIntentSender) = listener?.emailStation(email) ?: Unit

    /**
     * Returns the view model rather than the activity's indexer, so anything asking this fragment
     * for a PageIndexer works with the home view model, which was itself initialized with the
     * activity's indexer.
     */
    override val pageIndexer: PageIndexer
        get() = vm

    override fun recordMessageForStation(emailAddresses: Array<String>) = listener?.recordMessageForStation(emailAddresses) ?: Unit

    override fun share(shareTask: ShareSheet) = listener?.share(shareTask) ?: Unit

    override fun showInExternalBrowser(url: String) = listener?.showInExternalBrowser(url) ?: Unit

    override fun showOnDemandDetailPage(odItem: ODItem) = listener?.showOnDemandDetailPage(odItem) ?: Unit

    override fun showWebViewPage(webUrl: String, title: String?) = listener?.showWebViewPage(webUrl, title) ?: Unit

    override fun startDownload(downloadRequest: DownloadRequest2) = listener?.startDownload(downloadRequest) ?: Unit

    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean) = listener?.startVideoPlayback(videoUrl, title, imageUrl, autoplay) ?: Unit

    override fun text(telephone: PhoneIntentSender) = listener?.text(telephone) ?: Unit

    override fun textStation(telephone: PhoneIntentSender, message: String) = listener?.textStation(telephone, message) ?: Unit

    override fun whatsAppStation(whatsApp: WhatsAppLauncher) = listener?.whatsAppStation(whatsApp) ?: Unit

}
