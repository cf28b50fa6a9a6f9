/*
 * Defines the callbacks a host activity must implement to back the home pager, gathering every
 * page's listener interface into the single type that HomePagerFragment casts its context to. The
 * members are redeclared as abstract overrides, so an implementer sees one flat list of actions
 * plus one pageIndexer property.
 */
package fragments.home

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.news.PageIndexerHost
import app.ondemand.OnDemandListener
import app.ondemand2.PageIndexerOwner as OnDemand2Listener
import app.otherapps.PageIndexerHost as OtherAppsListener
import app.recordmessage.PageIndexerProvider
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.share.WhatsAppLauncher
import app.social3.SocialListener
import app.stations2.StationsHost as StationsListener
import app.tracks2.TracksListener
import app.ui.contacts.StationListener as ContactsListener
import app.ui.sleeptimer.PageIndexerHost as SleepTimerListener
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.utils.PageIndexer
import download.DownloadRequest2
import home.HomeListener

interface HomePagerListener : ContactsListener,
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

    override fun call(telephone: PhoneIntentSender)

    override fun callStation(telephone: PhoneIntentSender)

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)

    override fun email(email: ShareIntentSender)

    override fun emailStation(email: ShareIntentSender)

    /**
     * An implementer supplies one indexer for every parent interface declaring this property;
     * HomePagerFragment passes it to its view model's init.
     */
    override val pageIndexer: PageIndexer

    /**
     * HomePagerFragment passes the address array through unchanged.
     */
    override fun recordMessageForStation(emailAddresses: Array<String>)

    override fun share(shareTask: ShareSheet)

    override fun showInExternalBrowser(url: String)

    override fun showOnDemandDetailPage(odItem: ODItem)

    override fun showWebViewPage(webUrl: String, title: String?)

    override fun startDownload(downloadRequest: DownloadRequest2)

    override fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean)

    override fun text(telephone: PhoneIntentSender)

    /**
     * Unlike text, this also carries the message to send along with the number.
     */
    override fun textStation(telephone: PhoneIntentSender, message: String)

    override fun whatsAppStation(whatsApp: WhatsAppLauncher)

}
