/*
 * Actions a station screen can ask its host to perform: sharing, opening links and video,
 * contacting the station by text, WhatsApp, call, recorded message or email, and opening on-demand
 * pages, schedule pages and downloads.
 */
package app.hero2

import app.actionsheet.BannerContent
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import download.DownloadRequest2 as DownloadRequest
import app.share.PhoneIntentSender
import app.share.ShareIntentSender

interface StationActions {
    fun share()
    fun openWebLink(link: String, title: String?)
    fun startVideoPlayback(videoUrl: String?, title: String?, imageUrl: String?, autoplay: Boolean)

    fun textStation(telephone: PhoneIntentSender)
    fun whatsAppStation()
    fun callStation(telephone: PhoneIntentSender)
    fun recordMessageForStation()
    fun emailStation(email: ShareIntentSender)
    fun heroMoreOptions(metadata: BannerContent, slide: Startup.Station.Feature.HeroSlide?)
    fun showOnDemandPageFor(odItem: ODItem)
    fun startDownload(downloadRequest: DownloadRequest)
    /**
     * Picks a scheduled show by day of the year and the episode's index within that day.
     */
    fun showScheduleShowPageFor(dayOfTheYear: Int, episodeIdxForDay: Int)
    fun showInExternalBrowser(url: String)
}
