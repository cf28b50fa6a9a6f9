/*
 * Builds ShareSheet objects for articles, stations, tracks, shows, on-demand items, social posts
 * and websites, each from text filled with names and followed by a link. shareNowPlaying picks
 * which builder to use from the player's current source and service, waiting for a dynamic link
 * first for IP sources and on-demand items. Most builders pass a lambda that sends an analytics
 * event naming the shared item, but shareShow passes none. Templates use #TOKEN# markers filled by
 * plain string replace, and a non-empty Twitter handle is added as @handle before the link.
 */
package app.ui2

import app.deeplink.generateCurrentStationDynamicLink
import app.deeplink.generateOdDynamicLink
import app.lifecycle2.ActivityLifecycleTracker
import app.share.ShareSheet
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

fun shareArticle(
  articleTitle: String?,
  placeHolderText: String,
  stationName: String?,
  twitterHandle: String?,
  link: String
): ShareSheet =
  ShareSheet(
    text = placeHolderText
      .replace("#STATIONNAME#", stationName.orEmpty())
      .replace("#ARTICLETITLE#", articleTitle.orEmpty())
      .let { text ->
        if (twitterHandle != null && twitterHandle.isNotEmpty()) "$text @$twitterHandle"
        else text
      } + " " + link
  ) {
    // Passed to ShareSheet as its trailing lambda. It reports the article title, or an empty
    // string when the title is null.
    sendArticleShareEvent(articleTitle)
  }

/**
 * The page is the class of the currently tracked fragment, or null when none is tracked. The other
 * station, track, social and website events do the same.
 */
private fun sendArticleShareEvent(title: String?) =
  AnalyticsRepo.sendAnalyticEvent(
    event = Analytics.newEvent(
      eventType = AnalyticsRepo.TemplateAppEventType.ARTICLE_ITEM_SHARE,
      page = ActivityLifecycleTracker.currentFragment?.javaClass
    ).apply {
      values[AnalyticsRepo.TemplateAppPlaceHolderType.ARTICLE_TITLE] = title.orEmpty()
    }
  )

/**
 * The callback gets the sheet, or null when nothing can be shared. For IP sources and on-demand
 * items it is called later, once the dynamic link is ready. With no current service it gets null.
 */
fun shareNowPlaying(
  strings: Languages.Language.Strings,
  callback: (ShareSheet?) -> Unit
) {

  // whether the current player source is IP or Media
  val isIpSource = (Player.currentSource?.sourceType == SourceType.IP)

  // whether the station has now playing info
  val isNowPlaying = TracksFeedRepo.getCurrentNowPlaying().let { it != null }

  // whether the station has show info
  val isShow = ScheduleFeedRepo.getCurrentShow().let { it != null }

  // play store url, used as the fallback link
  val playStoreUrl: String? = TemplateAppCore.playStoreUrl

  // IP source
  if (isIpSource) {
    // isShow and isNowPlaying are captured before the link is requested, but buildLiveShareMessage
    // fetches the show and track again when the link arrives.
    generateCurrentStationDynamicLink { dynamicLink ->
      callback(
        buildLiveShareMessage(
          isShow = isShow,
          isNowPlaying = isNowPlaying,
          strings = strings,
          playStoreUrl = playStoreUrl,
          dynamicLink = dynamicLink
        )
      )
    }
    // Returning here keeps the IP path from also reaching the service checks below.
    return
  }

  // non-IP source
  Player.currentService?.let { nowPlaying ->
    when (nowPlaying) {
      is ODItem -> {
        // For on-demand items the message is built only when the link handler runs.
        // buildOnDemandShareMessage supplies fallbacks if the link is null.
        generateOdDynamicLink(
          item = nowPlaying
        ) { dynamicLink ->
          callback(
            buildOnDemandShareMessage(
              strings = strings,
              nowPlaying = nowPlaying,
              playStoreUrl = playStoreUrl,
              dynamicLink = dynamicLink
            )
          )
        }
        // This is a non-local return out of shareNowPlaying from inside the inline let, so
        // callback(null) below is skipped.
        return
      }

      is Episode -> {
        // Episodes are shared at once with an empty URL, so the text ends in a space with no link.
        callback(
          shareShow(
            placeHolderText = strings.share_show_text.orEmpty(),
            showName = nowPlaying.episodeTitle,
            stationName = TemplateAppCore.currentStation?.name,
            url = ""
          )
        )
        return
      }
    }

    // Any other service type gets null. let returns Unit here, never null, so the elvis below runs
    // only when there is no current service.
    callback(null)
  } ?: callback(null)
}

/**
 * The URL is the first non-null of the dynamic link, the RSS item link and the Play Store URL.
 * orEmpty binds only to playStoreUrl, so when all three are null the URL is empty.
 */
private fun buildOnDemandShareMessage(
  strings: Languages.Language.Strings,
  nowPlaying: ODItem,
  playStoreUrl: String?,
  dynamicLink: String?
) = shareOnDemand(
  placeHolderText = strings.share_podcast_text.orEmpty(),
  currentOdTitle = nowPlaying.title,
  stationName = TemplateAppCore.currentStation?.name,
  twitterHandle = TemplateAppCore.getCurrentStationTwitterHandle(),
  podcastUrl = dynamicLink
    ?: nowPlaying.rssItem?.link
    ?: playStoreUrl // or, the fallback
    .orEmpty()
)

/**
 * Priority is show, then now-playing track, then station. If the chosen show or track has become
 * null since shareNowPlaying checked it, this returns null instead of falling through. It also
 * returns null when no station is set. Each branch uses the dynamic link, else the Play Store URL,
 * else an empty string.
 */
private fun buildLiveShareMessage(
  isShow: Boolean,
  isNowPlaying: Boolean,
  strings: Languages.Language.Strings,
  playStoreUrl: String?,
  dynamicLink: String?
): ShareSheet? {

  // station has show info
  if (isShow) return ScheduleFeedRepo.getCurrentShow()?.let { show ->
    shareShow(
      placeHolderText = strings.share_show_text.orEmpty(),
      showName = show.episodeTitle,
      stationName = TemplateAppCore.currentStation?.name,
      url = dynamicLink
        ?: playStoreUrl
        ?: "" // or, the fallback
    )
  }

  // station has now playing info
  if (isNowPlaying) return TracksFeedRepo.getCurrentNowPlaying()?.let { np ->
    shareTrack(
      placeHolderText = strings.share_track_text.orEmpty(),
      nowPlayingTrackTitle = np.trackTitle,
      nowPlayingTrackArtist = np.trackArtist,
      stationName = TemplateAppCore.currentStation?.name,
      twitterHandle = TemplateAppCore.getCurrentStationTwitterHandle(),
      playStoreUrl = dynamicLink
        ?: playStoreUrl
        ?: "" // or, the fallback
    )
  }

  // neither show nor now playing info, so share the station itself
  return TemplateAppCore.currentStation?.let { station ->
    shareStation(
      placeHolderText = strings.share_station_text.orEmpty(),
      stationName = station.name,
      twitterHandle = TemplateAppCore.getCurrentStationTwitterHandle(),
      playStoreUrl = dynamicLink
        ?: playStoreUrl
        ?: "" // or, the fallback
    )
  }
}

/**
 * Only #STATIONNAME# is replaced, and playStoreUrl receives whatever link the caller chose,
 * including a dynamic link. For example, "Listen to #STATIONNAME#" with "Radio", no handle and
 * link U gives "Listen to Radio U".
 */
fun shareStation(
  placeHolderText: String,
  stationName: String?,
  twitterHandle: String?,
  playStoreUrl: String
): ShareSheet =
  ShareSheet(
    text = placeHolderText
      .replace("#STATIONNAME#", stationName.orEmpty())
      .let { text ->
        if (twitterHandle != null && twitterHandle.isNotEmpty()) "$text @$twitterHandle"
        else text
      } + " " + playStoreUrl
  ) {
    sendStationSharedEvent(stationName)
  }

private fun sendStationSharedEvent(stationName: String?) =
  AnalyticsRepo.sendAnalyticEvent(
    event = Analytics.newEvent(
      eventType = AnalyticsRepo.TemplateAppEventType.STATION_SHARED,
      page = ActivityLifecycleTracker.currentFragment?.javaClass
    ).apply {
      values[AnalyticsRepo.TemplateAppPlaceHolderType.STATION_NAME] = stationName.orEmpty()
    }
  )

/**
 * Markers are replaced in the order title, artist, station. So a track title that itself contains
 * #TRACKARTIST# or #STATIONNAME# has those markers replaced too.
 */
fun shareTrack(
  placeHolderText: String,
  nowPlayingTrackTitle: String?,
  nowPlayingTrackArtist: String?,
  stationName: String?,
  twitterHandle: String?,
  playStoreUrl: String
): ShareSheet =
  ShareSheet(
    text = placeHolderText
      .replace("#TRACKTITLE#", nowPlayingTrackTitle.orEmpty())
      .replace("#TRACKARTIST#", nowPlayingTrackArtist.orEmpty())
      .replace("#STATIONNAME#", stationName.orEmpty())
      .let { text ->
        if (twitterHandle != null && twitterHandle.isNotEmpty()) "$text @$twitterHandle"
        else text
      } + " " + playStoreUrl
  ) {
    // The track event records only the station name, not the track.
    sendTrackSharedEvent(stationName)
  }

private fun sendTrackSharedEvent(stationName: String?) =
  AnalyticsRepo.sendAnalyticEvent(
    event = Analytics.newEvent(
      eventType = AnalyticsRepo.TemplateAppEventType.TRACK_SHARED,
      page = ActivityLifecycleTracker.currentFragment?.javaClass
    ).apply {
      values[AnalyticsRepo.TemplateAppPlaceHolderType.STATION_NAME] = stationName.orEmpty()
    }
  )

/**
 * No template is used: the text is the title, a space, then the URL, and the event logs the title
 * unchanged.
 */
fun shareSocialItem(title: String, url: String): ShareSheet =
  ShareSheet(
    text = "$title $url"
  ) {
    sendSocialSharedEvent(title)
  }

private fun sendSocialSharedEvent(title: String) =
  AnalyticsRepo.sendAnalyticEvent(
    event = Analytics.newEvent(
      eventType = AnalyticsRepo.TemplateAppEventType.SOCIAL_ITEM_SHARED,
      page = ActivityLifecycleTracker.currentFragment?.javaClass
    ).apply {
      values[AnalyticsRepo.TemplateAppPlaceHolderType.SOCIAL_TITLE] = title
    }
  )

/**
 * Same text shape as shareSocialItem, but the event is logged as a web page share.
 */
fun shareWebsite(title: String, url: String): ShareSheet =
  ShareSheet(
    text = "$title $url"
  ) {
    sendWebsiteSharedEvent(title)
  }

private fun sendWebsiteSharedEvent(title: String) =
  AnalyticsRepo.sendAnalyticEvent(
    event = Analytics.newEvent(
      eventType = AnalyticsRepo.TemplateAppEventType.WEB_PAGE_SHARED,
      page = ActivityLifecycleTracker.currentFragment?.javaClass
    ).apply {
      values[AnalyticsRepo.TemplateAppPlaceHolderType.WEBSITE_TITLE] = title
    }
  )

/**
 * Unlike the other templated builders, this attaches no analytics lambda and never adds a Twitter
 * handle.
 */
fun shareShow(
  placeHolderText: String,
  showName: String?,
  stationName: String?,
  url: String
): ShareSheet =
  ShareSheet(
    text = placeHolderText
      .replace("#SHOWNAME#", showName.orEmpty())
      .replace("#STATIONNAME#", stationName.orEmpty()) + " " + url
  )

fun shareOnDemand(
  placeHolderText: String,
  currentOdTitle: String?,
  stationName: String?,
  twitterHandle: String?,
  podcastUrl: String
): ShareSheet =
  ShareSheet(
    text = placeHolderText
      .replace("#PODCASTNAME#", currentOdTitle.orEmpty())
      .replace("#STATIONNAME#", stationName.orEmpty())
      .let { text ->
        if (twitterHandle != null && twitterHandle.isNotEmpty()) "$text @$twitterHandle"
        else text
      } + " " + podcastUrl
  ) {
    sendPodcastSharedEvent(currentOdTitle)
  }

/**
 * The event is built directly with AIMAnalyticEvent rather than Analytics.newEvent, so no page is
 * attached.
 */
private fun sendPodcastSharedEvent(title: String?) =
  AnalyticsRepo.sendAnalyticEvent(
    event = AIMAnalyticEvent(AnalyticsRepo.TemplateAppEventType.PODCAST_ITEM_SHARED).apply {
      values[AnalyticsRepo.TemplateAppPlaceHolderType.PODCAST_TITLE] = title.orEmpty()
    }
  )
