/*
 * Declares the navigation contract: one method per destination page or outside action, so callers
 * can move between screens, share or contact a station without knowing how each page is shown.
 * Only the signatures are fixed here, and implementations decide the mechanics.
 */
package app.ui2

import app.base4.TransitionPairsProvider
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.WhatsAppLauncher
import com.renvolia.templateapp.core.od.ODItem

// use this to navigate around the app
interface AppNavigator {

  fun showHomePage()
  fun showHomePageTwo()

  /**
   * The contact actions receive a launcher or intent sender object rather than a raw number or
   * address.
   */
  fun whatsAppStation(whatsApp: WhatsAppLauncher)
  fun callStation(telephone: PhoneIntentSender)
  fun textStation(telephone: PhoneIntentSender, message: String)
  fun emailStation(email: ShareIntentSender)

  fun showAlarmSettings()
  fun showDefaultStationSettings()
  fun showAreaSettings()
  fun showCMPPreferences()
  fun showCategorySettings()
  fun showFavouriteTracksPage()
  fun showRecordMessagePage()
  /**
   * Unlike showRecordMessagePage, this takes the recipient addresses directly from the caller.
   */
  fun recordMessageForStation(emailAddresses: Array<String>)
  fun showSleepTimerPage()

  fun showTracksPage()

  fun showFrequenciesPage()
  fun showStationsPage()
  fun showOtherAppsPage()
  fun showPlayStorePageForApp()
  /**
   * The transition provider is nullable, so a caller with no transition pairs passes null.
   */
  fun showStationChangePage(
    stationId: String,
    transitionPairProvider: TransitionPairsProvider?
  )

  fun showContactsPage()
  fun showSocialPage()
  fun showSearchPage()
  fun showSchedulePage()

  fun showWebViewPage(featureId: String?)
  /**
   * Two overloads: one picks the page by feature id, the other opens a given URL with an optional
   * title.
   */
  fun showWebViewPage(webUrl: String, title: String?)

  fun showNewsPage(featureId: String?)
  /**
   * Takes the same feature id, feed id and start index shape as showYouTubeDetailPage.
   */
  fun showNewsDetailPage(featureId: String?, feedId: String?, startIdx: Int)
  fun showNewsWebViewPage(webUrl: String, title: String?)
  fun showOnNewsSearchPage(query: String, featureId: String?)

  fun showInExternalBrowser(url: String)

  fun showWebDetailPage(featureId: String?)
  fun showYouTubePage(featureId: String?)
  fun showYouTubeDetailPage(featureId: String?, feedId: String?, startIdx: Int)
  fun showScheduleDetailPage(dayOfTheYear: Int, episodeIdx: Int)
  fun showSettings()

  fun showOnDemandPage(featureId: String?, feedId: String?)
  fun showOnDemandChannelPage(featureId: String?)
  /**
   * Takes the on-demand item itself rather than an id.
   */
  fun showOnDemandDetailPage(odItem: ODItem)

  fun showOnDemandDownloadsPage()
  fun showOnDemandSearchPage(query: String, featureId: String?)
  fun showOnDemandSearchResultsPage()
}
