/*
 * Routes navigation requests to screens on an AppNavigator, held in pageIndex. showPageFor is the
 * entry point: with a feature it hands off to navigateForFeature, which branches on the feature's
 * type and then on the requested page; without one it handles a small set of settings,
 * station-change and search pages itself. Content arrives untyped, and each branch casts it to the
 * type it needs, doing nothing on a mismatch. Every navigator call is a safe call, so nothing
 * happens while pageIndex is null.
 */
package com.renvolia.templateapp.utils

import app.base4.TransitionPairsProvider
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.WhatsAppLauncher
import app.ui2.AppNavigator
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.contacts.Contact
import com.renvolia.templateapp.model.contacts.ContactManager
import com.renvolia.templateapp.model.search.SearchRepo

object PageNavigator : PageIndexer {

    /**
     * Target of all navigation in this object; while null, every show call below is skipped
     * without error.
     */
    override var pageIndex: AppNavigator? = null
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null
    /**
     * Listener list kept in this singleton, so registrations last as long as the process unless
     * removed.
     */
    override val pageChangeListeners = ArrayList<PageIndexer.PageChangeListener>()

    /**
     * Chooses the screen from the feature's type first and the requested page second. Content is
     * unchecked here, so each branch casts it with as? and does nothing when the cast fails.
     */
    private fun <ContentType> navigateForFeature(page: PageIndexer.Page, feature: Startup.Station.Feature, feed: Startup.Station.Feed?, content: ContentType?) {
        when (feature.type) {

            /**
             * FREQUENCIES
             */
            Startup.FeatureType.FREQUENCIES -> pageIndex?.showFrequenciesPage()

            /**
             * TRACK
             */
            Startup.FeatureType.TRACK -> pageIndex?.showTracksPage()

            /**
             * OTHER APPS
             */
            Startup.FeatureType.OTHER_APPS -> pageIndex?.showOtherAppsPage()

            /**
             * ON DEMAND - deal with channels and feeds
             */
            Startup.FeatureType.ON_DEMAND -> {
                // The requested page decides between a feed page, a search result, an item detail
                // and the default entry.
                when (page) {
                    PageIndexer.Page.ON_DEMAND -> {
                        // Without a feed this page shows nothing.
                        feed?.also { ODFeed ->
                            pageIndex?.showOnDemandPage(feature.id, ODFeed.id)
                        }
                    }
                    // The feature id comes from SearchRepo's lookup for the feed, not from the
                    // passed feature. Because also returns the non-null feed, the run block below
                    // runs only when feed is null, not when pageIndex is null.
                    PageIndexer.Page.ON_DEMAND_SEARCH -> feed?.also { ODFeed ->
                        pageIndex?.showOnDemandPage(SearchRepo.getFeatureFromOdItem(ODFeed)?.id, ODFeed.id)
                    } ?: run {
                        // With no feed, the search "see all" mode picks the channel page or the
                        // episode results; any other mode shows nothing.
                        if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND) {
                            pageIndex?.showOnDemandChannelPage(feature.id)
                        } else if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.ON_DEMAND_EPISODE) {
                            pageIndex?.showOnDemandSearchResultsPage()
                        }
                    }
                    // Only an ODItem opens the detail page.
                    PageIndexer.Page.ON_DEMAND_DETAIL -> (content as? ODItem)?.also { odItem ->
                        pageIndex?.showOnDemandDetailPage(odItem)
                    }
                    else -> if (feature.feeds?.size == 1) {
                        // With exactly one feed, the channel list is skipped and that feed opens
                        // directly.
                        pageIndex?.showOnDemandPage(feature.id, feature.feeds?.first()?.id)
                    } else {
                        // Reached for zero feeds, null feeds or several feeds.
                        pageIndex?.showOnDemandChannelPage(feature.id)
                    }
                }
            }

            /**
             * RSS
             */
            Startup.FeatureType.RSS -> {
                when (page) {
                    PageIndexer.Page.NEWS_SEARCH -> {
                        (content as? String)?.also { searchTerm ->
                            pageIndex?.showOnNewsSearchPage(searchTerm, feature.id)
                        }
                    }
                    // The item's own setting wins over the feature's view choice; an item with no
                    // link shows nothing in either link-based path.
                    PageIndexer.Page.NEWS_ITEM_DETAIL -> (content as? NewsItem)?.also { newsItem ->
                        if (newsItem.shouldOpenInExternalBrowser()) {
                            newsItem.item.link?.also { link ->
                                pageIndex?.showInExternalBrowser(link)
                            }
                        } else {
                            // The native view is given a position in the feed's current list, not
                            // the item itself.
                            if (feature.useNativeView) {
                                // -1 when the item's position in the feed is unknown
                                val index = feed?.id?.let { feedID ->
                                    NewsFeedRepo.getNewsItemsForFeed(feedID)?.value?.indexOf(newsItem)
                                } ?: -1
                                pageIndex?.showNewsDetailPage(feature.id, feed?.id, index)
                            } else {
                                // The web view path needs the item's link and uses the item title
                                // as the page title.
                                newsItem.item.link?.also { url ->
                                    pageIndex?.showNewsWebViewPage(url, newsItem.item.title)
                                }
                            }
                        }
                    }
                    else -> pageIndex?.showNewsPage(feature.id)
                }
            }

            /**
             * Social
             */
            Startup.FeatureType.SOCIAL -> {
                when (page) {
                    // Needs a SocialItem with a non-null linkUrl; the page title comes from the
                    // feature, not the item.
                    PageIndexer.Page.WEB -> (content as? SocialItem)?.linkUrl?.also { url ->
                        pageIndex?.showWebViewPage(url, feature.title)
                    }
                    else -> pageIndex?.showSocialPage()
                }
            }

            /**
             * VIDEO
             */
            Startup.FeatureType.YOUTUBE -> {
                when (page) {
                    // Same pattern as news detail: the detail page gets the item's position in the
                    // feed's sorted list.
                    PageIndexer.Page.YOU_TUBE_ITEM_DETAIL -> {
                        (content as? YouTubeItem)?.also { youTubeItem ->
                            // -1 when the item's position in the feed is unknown
                            val videoIndex = feed?.id?.let { feedId ->
                                YouTubeFeedRepo.getSortedYouTubeItemsFor(feedId)?.value?.indexOf(youTubeItem)
                            } ?: -1
                            pageIndex?.showYouTubeDetailPage(feature.id, feed?.id, videoIndex)
                        }
                    }
                    else -> pageIndex?.showYouTubePage(feature.id)
                }
            }

            /**
             * WEB
             */
            Startup.FeatureType.WEB -> if (page == PageIndexer.Page.WEB) {
                // A Link in content opens that exact URL; a null url is passed on as an empty
                // string.
                if (content is Startup.Station.Link) {
                    if (feature.openLinksInExternalBrowser) {
                        pageIndex?.showInExternalBrowser(content.url ?: "")
                    } else {
                        pageIndex?.showWebViewPage(content.url ?: "", content.title)
                    }
                } else {
                    // Without a Link, the web view is opened by feature id.
                    pageIndex?.showWebViewPage(feature.id)
                }
            } else if (page == PageIndexer.Page.WEB_DETAIL) {
                // The detail page is identified by the feature id alone.
                pageIndex?.showWebDetailPage(feature.id)
            } else {
                // Any other page falls back to the feature's first link, or an empty string when
                // it has none.
                if (feature.openLinksInExternalBrowser) {
                    pageIndex?.showInExternalBrowser(feature.links?.firstOrNull()?.url ?: "")
                } else {
                    pageIndex?.showWebViewPage(feature.id)
                }
            }

            /**
             * SEARCH
             */
            Startup.FeatureType.SEARCH -> pageIndex?.showSearchPage()

            /**
             * CONTACTS
             */
            Startup.FeatureType.CONTACT -> {
                when {
                    // A null contact list counts as size 0, so with no contacts neither branch
                    // matches and nothing happens.
                    ContactManager.contacts?.size ?: 0 > 1 -> pageIndex?.showContactsPage()
                    // With exactly one contact, its type triggers the action directly instead of
                    // showing a list. let is not a safe call here, so a null type reaches the else
                    // branch.
                    ContactManager.contacts?.size ?: 0 == 1 -> ContactManager.contacts?.firstOrNull()?.type.let { type ->
                        when (type) {
                            // Each action needs the station's matching detail; when that getter
                            // returns null, nothing happens.
                            Contact.ContactType.WHATSAPP -> TemplateAppCore.getCurrentStationWhatsApp()?.also { phone ->
                                pageIndex?.whatsAppStation(WhatsAppLauncher(phone))
                            }
                            Contact.ContactType.EMAIL -> TemplateAppCore.getCurrentStationEmail()?.also { email ->
                                pageIndex?.emailStation(ShareIntentSender(arrayOf(email)))
                            }
                            // The SMS prefix falls back to an empty string; only the number is
                            // required.
                            Contact.ContactType.SMS -> TemplateAppCore.run {
                                getCurrentStationSMSNumber()?.also { phone ->
                                    pageIndex?.textStation(PhoneIntentSender(phone), getCurrentStationSMSPrefix() ?: "")
                                }
                            }
                            Contact.ContactType.CALL -> TemplateAppCore.getCurrentStationTelephone()?.also { phone ->
                                pageIndex?.callStation(PhoneIntentSender(phone))
                            }
                            Contact.ContactType.RECORD -> {
                                // Unlike the other types, the record action is passed the getter's
                                // result without a null check.
                                pageIndex?.recordMessageForStation(TemplateAppCore.getCurrentStationRecordAudioEmails())
                            }
                            else -> {}
                        }
                    }
                }
            }

            /**
             * RATE
             */
            Startup.FeatureType.RATE -> pageIndex?.showPlayStorePageForApp()

            /**
                SETTINGS
             */
            Startup.FeatureType.SETTINGS -> pageIndex?.showSettings()

            /**
             * FAVOURITES
             */
            Startup.FeatureType.FAVOURITES -> pageIndex?.showFavouriteTracksPage()

            /**
             * STATIONS
             */
            Startup.FeatureType.STATIONS -> pageIndex?.showStationsPage()

            Startup.FeatureType.RECORD_AUDIO -> pageIndex?.showRecordMessagePage()

            Startup.FeatureType.ALARM -> pageIndex?.showAlarmSettings()

            Startup.FeatureType.SLEEP_TIMER -> pageIndex?.showSleepTimerPage()

            Startup.FeatureType.HOME -> pageIndex?.showHomePage()

            Startup.FeatureType.HOME2 -> pageIndex?.showHomePageTwo()

            // The URL to show must arrive as a String in content; the title comes from the
            // feature.
            Startup.FeatureType.TERMS, Startup.FeatureType.PRIVACY -> (content as? String)?.also { url ->
                pageIndex?.showWebViewPage(url, feature.title)
            }

            Startup.FeatureType.SCHEDULE, Startup.FeatureType.CATCHUP -> {
                when (page) {
                    // Detail needs a Pair; its elements are checked separately because the generic
                    // types are not known at runtime.
                    PageIndexer.Page.SCHEDULE_DETAIL -> (content as? Pair<*,*>)?.also{ pair ->
                        val first = pair.first as? Int
                        val second = pair.second as? Int
                        // Both values must be Int; e.g. a Pair of 3 and "x" shows nothing.
                        if (first != null && second != null) {
                            pageIndex?.showScheduleDetailPage(first, second)
                        }
                    }
                    else -> pageIndex?.showSchedulePage()
                }
            }
            else -> {}
        }
    }

    /**
     * These overrides forward unchanged to the PageIndexer defaults, so their behaviour is defined
     * there.
     */
    override fun init(pageIndex: AppNavigator?, page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        super.init(pageIndex, page, feature, feed)
    }

    override fun addPageChangeListener(pageChangeListener: PageIndexer.PageChangeListener) {
        super.addPageChangeListener(pageChangeListener)
    }

    override fun removePageChangeListener(pageChangeListener: PageIndexer.PageChangeListener) {
        super.removePageChangeListener(pageChangeListener)
    }

    override fun cleanUp() {
        super.cleanUp()
    }

    override fun setPageAndNotifyListeners(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?) {
        super.setPageAndNotifyListeners(page, feature, feed)
    }

    /**
     * transitionPairProvider is used only for the station change page; every other page ignores
     * it.
     */
    override fun <ContentType>showPageFor(page: PageIndexer.Page, feature: Startup.Station.Feature?, feed: Startup.Station.Feed?, content: ContentType?, transitionPairProvider: TransitionPairsProvider?) {
        // also is inline, so the return below leaves showPageFor itself; the page switch runs only
        // when feature is null.
        feature?.also {
            navigateForFeature(page, feature, feed, content)
            return
        }

        when (page) {
            PageIndexer.Page.AREA_SETTINGS -> pageIndex?.showAreaSettings()
            PageIndexer.Page.CATEGORY_SETTINGS -> pageIndex?.showCategorySettings()
            PageIndexer.Page.CMP_PREFERENCES -> pageIndex?.showCMPPreferences()
            PageIndexer.Page.DEFAULT_STATION_SETTINGS -> pageIndex?.showDefaultStationSettings()
            // cleanUp runs only after the station change page was requested, and only when content
            // is a String id.
            PageIndexer.Page.STATION_CHANGE -> (content as? String)?.also{ id ->
                pageIndex?.showStationChangePage(id, transitionPairProvider)
                cleanUp()
            }
            // Without a feature, on-demand search handles only the stations "see all" mode; other
            // modes show nothing.
            PageIndexer.Page.ON_DEMAND_SEARCH -> if (SearchRepo.seeAllFeature == SearchRepo.SearchFeature.STATIONS) {
                pageIndex?.showStationsPage()
            }
            else -> {}
        }
    }
}
