/*
 * Builds share text for podcasts, stations, articles, shows, tracks, social items and web pages,
 * and wraps each result in a ShareSheet. Most builders fill #TOKEN# markers in a localized
 * template, add an @handle when one is given, then a space and a link, and pass an analytic lambda
 * that sends one typed event with a single value; shareShow passes no lambda. shareNowPlaying
 * picks a builder from the player's state: for an IP source it waits for a station dynamic link,
 * then tries a show, then a track, then the station. Otherwise it checks whether the current
 * service is an on-demand item or an episode. The result reaches the caller through the callback,
 * sometimes only after an asynchronous link call, and null means nothing could be shared.
 */
package com.renvolia.templateapp.utils

import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import app.deeplink.generateCurrentStationDynamicLink
import app.deeplink.generateOdDynamicLink
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.share.ShareSheet as ShareTask

/**
 * Utility functions used in sharing items from around the app
 */

// Text shared for on demand podcast
fun shareOnDemand(placeHolderText: String, currentOdTitle: String?, stationName: String?, twitterHandle: String?, podcastUrl: String) =
        ShareTask(
                placeHolderText
                        .replace("#PODCASTNAME#", "${currentOdTitle ?: ""}")
                        .replace("#STATIONNAME#", "${stationName ?: ""}")
                        .plus(if (twitterHandle.isNullOrEmpty()) "" else " @$twitterHandle")
                        .plus(" $podcastUrl"),
                analytic = {
                    AnalyticsRepo.sendAnalyticEvent(AIMAnalyticEvent(AnalyticsRepo.TemplateAppEventType.PODCAST_ITEM_SHARED).apply {
                        // A null title becomes "" both in the text and in the event value.
                        // Example: template "Hear #PODCASTNAME# on #STATIONNAME#", title "Ep 5",
                        // station "Hits", handle "hits" and url "u" give "Hear Ep 5 on Hits @hits
                        // u".
                        this.values[AnalyticsRepo.TemplateAppPlaceHolderType.PODCAST_TITLE] = "${currentOdTitle ?: ""}"
                    })
                }
        )

// Text shared for station
fun shareStation(placeHolderText: String, stationName: String?, twitterHandle: String?, playStoreUrl: String) =
        ShareTask(
                placeHolderText
                        .replace("#STATIONNAME#", "${stationName ?: ""}")
                        .plus(if (twitterHandle.isNullOrEmpty()) "" else " @$twitterHandle")
                        .plus(" $playStoreUrl"),
                analytic = {
                    AnalyticsRepo.sendAnalyticEvent(Analytics.newEvent(AnalyticsRepo.TemplateAppEventType.STATION_SHARED, ActivityTracker.currentFragment?.javaClass).apply {
                        // The event is tagged with the class of the tracked fragment, and
                        // ?.javaClass passes null when no fragment is current.
                        this.values[AnalyticsRepo.TemplateAppPlaceHolderType.STATION_NAME] = "${stationName ?: ""}"
                    })
                }
        )

// Text shared for article
fun shareArticle(articleTitle: String?, placeHolderText: String, stationName: String?, twitterHandle: String?, link: String) =
        ShareTask(
                placeHolderText
                        .replace("#STATIONNAME#", "${stationName ?: ""}")
                        .replace("#ARTICLETITLE#", "${articleTitle ?: ""}")
                        .plus(if (twitterHandle.isNullOrEmpty()) "" else " @$twitterHandle")
                        .plus(" $link"),
                analytic = {
                    AnalyticsRepo.sendAnalyticEvent(Analytics.newEvent(AnalyticsRepo.TemplateAppEventType.ARTICLE_ITEM_SHARE, ActivityTracker.currentFragment?.javaClass).apply {
                        // The station token is replaced before the title token, so a title that
                        // itself contains "#STATIONNAME#" keeps that text literally.
                        this.values[AnalyticsRepo.TemplateAppPlaceHolderType.ARTICLE_TITLE] = "${articleTitle ?: ""}"
                    })
                }
        )

// Text shared for show (no analytic event)
fun shareShow(placeHolderText: String, showName: String?, stationName: String?, url: String) =
        ShareTask(placeHolderText
                .replace("#SHOWNAME#", "${showName ?: ""}")
                .replace("#STATIONNAME#", "${stationName ?: ""}")
                .plus(" $url")
        )

// Text shared for track
fun shareTrack(placeHolderText: String, nowPlayingTrackTitle: String?, nowPlayingTrackArtist: String?, stationName: String?, twitterHandle: String?, playStoreUrl: String) =
        ShareTask(placeHolderText
                .replace("#TRACKTITLE#", "${nowPlayingTrackTitle ?: ""}")
                .replace("#TRACKARTIST#", "${nowPlayingTrackArtist ?: ""}")
                .replace("#STATIONNAME#", "${stationName ?: ""}")
                .plus(if (twitterHandle.isNullOrEmpty()) "" else " @$twitterHandle")
                .plus(" $playStoreUrl"),
                analytic = {
                    AnalyticsRepo.sendAnalyticEvent(Analytics.newEvent(AnalyticsRepo.TemplateAppEventType.TRACK_SHARED, ActivityTracker.currentFragment?.javaClass).apply {
                        // Only the station name goes into the event; the track title and artist
                        // appear only in the shared text.
                        this.values[AnalyticsRepo.TemplateAppPlaceHolderType.STATION_NAME] = "${stationName ?: ""}"
                    })
                }
        )

// Text shared for social item
fun shareSocialItem(title: String, url: String) =
        ShareTask("$title $url",
                analytic = {
                    AnalyticsRepo.sendAnalyticEvent(Analytics.newEvent(AnalyticsRepo.TemplateAppEventType.SOCIAL_ITEM_SHARED, ActivityTracker.currentFragment?.javaClass).apply {
                        // The text is just the title, a space and the url, with no template or
                        // handle; the title is non-null, so it is stored unchanged.
                        this.values[AnalyticsRepo.TemplateAppPlaceHolderType.SOCIAL_TITLE] = title
                    })
                }
        )

// Text shared for website URL
fun shareWebsite(title: String, url: String) =
        ShareTask("$title $url",
                analytic = {
                    AnalyticsRepo.sendAnalyticEvent(Analytics.newEvent(AnalyticsRepo.TemplateAppEventType.WEB_PAGE_SHARED, ActivityTracker.currentFragment?.javaClass).apply {
                        // Same shape as shareSocialItem, but it sends WEB_PAGE_SHARED with the
                        // title under WEBSITE_TITLE.
                        this.values[AnalyticsRepo.TemplateAppPlaceHolderType.WEBSITE_TITLE] = title
                    })
                }
        )

// Text shared for now playing (show/track/station)
fun shareNowPlaying(strings: Languages.Language.Strings, callback: (shareTask: ShareTask?) -> Unit) {

    // Check if a track or show is on
    val checkCurrentSource = Player.currentSource?.sourceType
    // Only an IP source takes the live branch; a null source compares unequal and falls through to
    // the service branch.
    val isIp = (checkCurrentSource == SourceType.IP)
    // The track and show flags are read once, before the dynamic link returns; the branches below
    // fetch them again, and that let yields null if the feed has cleared in the meantime.
    val isTrackNowPlaying = TracksFeedRepo.getCurrentNowPlaying() != null
    val isShowOn = ScheduleFeedRepo.getCurrentShow() != null

    // Read once as the fallback link for when a generated link comes back null; if this is also
    // null, "" is used.
    val tempPlayStoreUrl = TemplateAppCore.playStoreUrl

    // For IP, nothing is delivered until generateCurrentStationDynamicLink invokes its lambda,
    // whose argument is the generated link.
    if (isIp) {

        // Generate a dynamic link
        generateCurrentStationDynamicLink() {

            // The when order gives a show priority over a track. With both present, shareShow is
            // used and no Twitter handle is added, because shareShow takes none. With neither
            // present, the station is shared, or null results when there is no current station.
            val shareTask = when {

                // Show is on
                isShowOn -> {
                    // The show's episodeTitle fills #SHOWNAME#, and the generated link is used
                    // ahead of the Play Store fallback.
                    ScheduleFeedRepo.getCurrentShow()?.let { currentShow ->
                        shareShow(
                                strings.share_show_text ?: "",
                                currentShow.episodeTitle,
                                TemplateAppCore.currentStation?.name,
                                it ?: tempPlayStoreUrl ?: "")
                    }
                }

                // Track is on
                isTrackNowPlaying -> {
                    // The track's title and artist fill their own tokens, and this branch adds the
                    // current station's Twitter handle.
                    TracksFeedRepo.getCurrentNowPlaying()?.let { currentNowPlaying ->
                        shareTrack(
                                strings.share_track_text ?: "",
                                currentNowPlaying.trackTitle,
                                currentNowPlaying.trackArtist,
                                TemplateAppCore.currentStation?.name,
                                TemplateAppCore.getCurrentStationTwitterHandle(),
                                it ?: tempPlayStoreUrl ?: ""
                        )
                    }
                }

                else -> {
                    // No show/track is on
                    TemplateAppCore.currentStation?.let { currentStation ->
                        shareStation(
                                strings.share_station_text ?: "",
                                currentStation.name,
                                TemplateAppCore.getCurrentStationTwitterHandle(),
                                it ?: tempPlayStoreUrl ?: ""
                        )
                    }
                }
            }

            // Called from inside the link lambda, so the caller gets the task only after the link
            // generator calls back.
            callback(
                    shareTask
            )
        }
    } else {
        // If not IP, currentService will be a Episode or OD service
        val currentService = Player.currentService
        // A null service reports null at once, and the let below is then skipped, so the callback
        // runs only once.
        if (currentService == null) callback(null)
        // Any service that is neither an ODItem nor an Episode also reports null.
        currentService?.let { current ->
            when {
                // On-demand items get their own generated link. The fallback order is the
                // generated link, then the RSS item link, then the Play Store url, then "".
                current is ODItem -> {

                    // Generate a dynamic link
                    generateOdDynamicLink(current) {
                        // This callback runs inside generateOdDynamicLink's lambda, so it waits
                        // for that call.
                        callback(
                                shareOnDemand(strings.share_podcast_text ?: "",
                                        current.title,
                                        TemplateAppCore.currentStation?.name,
                                        TemplateAppCore.getCurrentStationTwitterHandle(),
                                        it ?: current.rssItem?.link ?: tempPlayStoreUrl ?: "")
                        )
                    }
                }
                // Episodes get no generated link, and their callback runs synchronously.
                current is Episode -> {
                    // The url is "", so the text ends with only the space that shareShow always
                    // appends.
                    callback(
                            shareShow(strings.share_show_text ?: "",
                                    current.episodeTitle,
                                    TemplateAppCore.currentStation?.name,
                                    "")
                    )
                }
                else -> callback(null)
            }
        }
    }
}
