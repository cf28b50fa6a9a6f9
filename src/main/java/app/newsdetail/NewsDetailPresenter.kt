/*
 * Presents one news item's detail screen. init looks the item up by feed and id, resolves its
 * feature and feed, and reports the page to the page indexer. It then prepares state for the
 * item's type: a video config, an audio player view model, gallery indices or a YouTube player
 * config. Finally it wraps the description in an HTML page for the web view model and binds the
 * view. The anonymous listener objects connect YouTube player events, full-screen changes and web
 * view link taps back to the view. Disposables and the YouTube controller come in through acquire
 * callbacks, and onViewCleared releases them and unregisters from the lifecycle manager.
 */
package app.newsdetail

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.artwork.StationFeedDefaultImage
import app.binding.video.VideoController
import app.binding.video.VideoViewListener
import app.color.PrimaryColor
import app.layouts.VideoViewFactory
import app.lifecycle.AppLifecycleManager
import app.lifecycle.LifecycleCallbacks
import app.mvvm.ViewBoundViewModel
import app.playback.viewmodel.PlayerViewModel
import app.resource.Disposable
import app.resources4.DrawableIds2
import app.resources4.ViewIds
import app.share.PhoneIntentSender
import app.share.ShareSheet
import webview.WebViewViewModel
import app.youtube2.FullScreenListener
import app.youtube2.PlaybackStateListener
import app.youtube2.PlayerConfig
import app.youtube2.PlayerInitListener
import app.youtube2.YouTubePlayer
import app.ui2.shareArticle
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.framework.player.Player
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.core.youtube.extractYouTubeVideoId
import com.renvolia.templateapp.model.option.OptionType
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.AcquirableCallback
import time.toDate
import time.toDateAsString

class NewsDetailPresenter : ViewBoundViewModel<NewsDetailPresenter.NewsDetailView>(), VideoViewListener, LifecycleCallbacks {

    /**
     * Must be assigned before init, which registers this presenter with it, and before
     * onViewCleared, which removes it; reading it earlier throws because it is lateinit.
     */
    lateinit var appLifecyleManeger: AppLifecycleManager

    private var pageIndexer: PageIndexer? = null

    private var controller: VideoController? = null
    private var disposer: Disposable? = null
    var config: VideoPlayerConfig? = null

    var newsItem: NewsItem? = null
    var date: String? = null
    var feature: Startup.Station.Feature? = null
    var feed: Startup.Station.Feed? = null

    var playableItemVM: PlayerViewModel? = null

    var galleryItems: List<MediaGroupItem>? = null
    /**
     * Set in init for gallery items to the position of the group's default item, or -1 when there
     * is no group or the default is not in the list. It is used as the starting point while
     * currentGalleryIdx has no value yet.
     */
    var galleryStartIdx = -1
    var currentGalleryIdx: MutableLiveData<Int> = MutableLiveData()
    var galleryPageIndicatorText: MutableLiveData<String> = MutableLiveData()

    private var galleryDisposer: Disposable? = null

    /**
     * Keeps the gallery's disposable so onViewCleared can dispose it together with the others.
     */
    var newsGalleryCallback = object : AcquirableCallback {
        override fun acquire(disposer: Disposable) {
            galleryDisposer = disposer
        }
    }

    fun galleryPrevious() {
        // Example: with no current value and galleryStartIdx 2, previousIdx is 1 and is stored. A
        // step below 0 or past the list size is ignored, and the index stays where it was.
        val previousIdx = (currentGalleryIdx.value ?: galleryStartIdx) - 1
        if (previousIdx >= 0 && previousIdx < (galleryItems?.size ?: 0)) {
            currentGalleryIdx.value = previousIdx
        }
        // The indicator is rewritten even when the index did not move; an unset index is shown as
        // position 1.
        galleryPageIndicatorText.value = "${(currentGalleryIdx.value ?: 0) + 1}/${galleryItems?.size}"
    }

    fun galleryNext() {
        // No lower bound check is made, since galleryStartIdx is at least -1 and so nextIdx is at
        // least 0. Example: 3 items at index 2 gives nextIdx 3, which is rejected.
        val nextIdx = (currentGalleryIdx.value ?: galleryStartIdx) + 1
        if (nextIdx < (galleryItems?.size ?: 0)) {
            currentGalleryIdx.value = nextIdx
        }
        // While the index is still unset, this falls back to the start index clamped to 0.
        // Example: 3 items, start 2, no value yet: nextIdx 3 is rejected and the text reads "3/3".
        galleryPageIndicatorText.value = "${(currentGalleryIdx.value ?: galleryStartIdx.coerceAtLeast(0)) + 1}/${galleryItems?.size}"

    }

    /**
     * Every URL is handled here and true is returned, so the web view never navigates by itself; a
     * null URL is consumed without action.
     */
    private val webViewCallback = object : WebViewViewModel.WebViewCallback {

        override fun shouldOverrideUrlLoading(url: String?): Boolean {
            url ?: return true
            when {
                // Phone links go to the dialer with the prefix stripped. Other links open in the
                // external browser when the feature asks for it, otherwise in the in-app web page
                // titled with the feature title.
                url.startsWith("tel:") -> view?.call(PhoneIntentSender(url.replace("tel:", "")))
                feature?.openLinksInExternalBrowser == true -> view?.showInExternalBrowser(url)
                else -> view?.showWebViewPage(url, feature?.title)
            }
            return true
        }
    }

    private var youTubePlayerController: YouTubePlayer? = null


    var ytItem: YouTubeItem? = null
    var playerConfig: PlayerConfig? = null
    val webViewVM: WebViewViewModel by ParentViewModelLazy(this, WebViewViewModel::class)

    lateinit var primaryColor: PrimaryColor

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    /**
     * Only onPlaying acts. When the feature wants landscape video and the view is in portrait, it
     * forces the YouTube player into full screen.
     */
    var playbackEventListener = object : PlaybackStateListener {
        override fun onSeekTo(newPositionMillis: Int) {
        }

        override fun onBuffering(isBuffering: Boolean) {
        }

        override fun onPlaying() {
            if (feature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE) {
                if (view?.isLandscape() == false) {
                    youTubePlayerController?.setFullScreen(true)
                }
            }
        }

        override fun onStopped() {
        }

        override fun onPaused() {
        }

    }

    /**
     * The player controller arrives through acquire. Once initialisation succeeds, the video id
     * taken from mediaUrl (an empty string when missing) is cued with the item title.
     */
    var youTubePlayerViewListener = object : PlayerInitListener {
        override fun onInitializationSuccess(wasRestored: Boolean) {
            youTubePlayerController?.cueVideo(newsItem?.item?.mediaUrl?.extractYouTubeVideoId() ?: "", newsItem?.title)
        }

        override fun acquire(controller: YouTubePlayer) {
            youTubePlayerController = controller
        }


        override fun onInitializationFailure(name: String?, userRecoverableError: Boolean?, errorCode: Int?) {
        }

    }

    var fullScreenListener = object : FullScreenListener {
        override fun onFullScreen(view: View) {
            super.onFullScreen(view)
        }

        // Keeps orientation in step with full-screen state: leaving full screen returns to
        // portrait and pauses playback, and entering it switches to landscape.
        override fun onFullscreen(isFullScreen: Boolean) {
            view?.onFullScreen(isFullScreen)
            if (!isFullScreen) {
                view?.setOrientationPortrait()
                youTubePlayerController?.pause()
            } else {
                view?.setOrientationLandscape()
            }
        }

    }


    /**
     * style and primaryColor must be set before this runs, because both are read to build the
     * HTML. newsItem is resolved first, since the date, the type branch and the page body all read
     * it.
     */
    fun init(featureId: String?,
             feedId: String?,
             id: String?,
             screenWidthDp: Int,
             pageIndexer: PageIndexer?,
             youTubeApiKey: String) {
        this.pageIndexer = pageIndexer

        newsItem = NewsFeedRepo.getNewsItemForId(feedId, id)
        // Stays null when the item or its pubDate is missing.
        date = newsItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")


        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        feed = feedId?.let { feature?.getFeedById(it) }

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_ITEM_DETAIL, feature, feed)

        // Items without a type are treated as text, which needs no extra setup.
        when (newsItem?.newsType ?: NewsItem.NewsType.TEXT) {
            NewsItem.NewsType.VIDEO -> {
                config = VideoPlayerConfig(
                    videoPlayerViewProvider = VideoViewFactory
                )
            }
            NewsItem.NewsType.AUDIO -> {
                newsItem?.let { playableItem ->
                    val playerVM = PlayerViewModel()
                    // The audio player gets a one-item queue made of the item itself.
                    playerVM.init(playableItem, listOf(playableItem), Player)
                    playableItemVM = playerVM
                }
            }

            NewsItem.NewsType.GALLERY -> {
                val group = newsItem?.item?.group
                galleryItems = group?.items
                // indexOf gives -1 when the default is not among the items, the same as having no
                // group. Example: default at position 1 of 4 items gives start 1 and the indicator
                // "2/4".
                galleryStartIdx = group?.let { g -> g.items?.indexOf(g.default) } ?: -1
                galleryPageIndicatorText.value = "${(galleryStartIdx + 1)}/${galleryItems?.size}"
            }

            NewsItem.NewsType.YOUTUBE -> {
                // YouTube items also start in portrait; the full-screen and playback listeners
                // switch to landscape later.
                view?.setOrientationPortrait()
                playerConfig = PlayerConfig(youTubeApiKey, true, Analytics, ViewIds.full_screen_container)
            }
            else -> {
            }
        }

        // Together with the YouTube branch, this leaves every item type in portrait once init has
        // run.
        if (newsItem?.newsType != NewsItem.NewsType.YOUTUBE) {
            view?.setOrientationPortrait()
        }
        val textSize = style.rssDetailBodyFontSize
        val textColour = style.rssDetailBodyTextColor
        val linkColor = primaryColor.color

        // The page body is the item's description, or empty when missing. Its viewport and maximum
        // widths come from screenWidthDp, its text size and colour from style, and its link colour
        // from primaryColor.
        val html = "<html>" +
            "   <meta name=\"viewport\" content=\"width=" + screenWidthDp + " !important, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
            "   <head>" +
            "      <style>" +
            "         body {" +
            "            margin-left:8px;" +
            "            margin-right:8px;" +
            "            font-size:" + textSize + ";" +
            "            color:" + textColour + ";" +
            "            max-width:" + screenWidthDp + "; !important" +
            "         }" +
            "         iframe {" +
            "            width: 100%;" +
            "            max-width:" + screenWidthDp + "; !important" +
            "         }" +
            "         img {" +
            "            width: 100%;" +
            "            max-width:" + screenWidthDp + "; !important" +
            "         }" +
            "         a {" +
            "            color:" + linkColor + ";" +
            "         }" +
            "      </style>" +
            "   </head>" +
            "   <body>" + (newsItem?.item?.description ?: "") + "</body>" +
            "</html>"

        // Passing webViewCallback routes every link tap in the page through
        // shouldOverrideUrlLoading.
        webViewVM.initWithHtml(html, webViewCallback)

        // Paired with the removal in onViewCleared.
        appLifecyleManeger.addActivityLifeCycleCallback(this)

        // Bound last, so the view reads fully prepared state.
        view?.bindData(this)
    }

    fun onPause() {
    }

    /**
     * The YouTube player is re-initialised on resume only while this fragment is the current one.
     */
    fun onResume() {
        if (view?.isCurrentFragment() == true) {
            youTubePlayerController?.initialisePlayer()
        }
    }

    fun onOptionsSelected() {
        // Falls back to an empty station id when there is no current station; it is still used to
        // look up the default image resource.
        val stationId = TemplateAppCore.currentStation?.stationId ?: ""
        //Show the bottom sheet actionsheet
        view?.displayBottomActionSheet(
            BannerContent(
                newsItem?.theImageUrl,
                newsItem?.imageErrorUrl,
                newsItem?.let { StationFeedDefaultImage(stationId, it.feature.id ?: "", it.feed.id ?: "").resourceId },
                newsItem?.title ?: "",
                newsItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm") ?: ""
            ),

            //Share Button
            listOf(BannerAction(
                DrawableIds2.home_button_share_android,
                strings.options_menu_share ?: "",
                OptionType.SHARE,
                { this.shareNewsItem(this) }
            ),
                //Open in external browser
                BannerAction(
                    DrawableIds2.aim_actionsheet_openinbrowser_layered,
                    strings.options_menu_open_link ?: "",
                    OptionType.SHARE,
                    { this.openInExternalBrowser(this) }
                )
            )
        )
    }

    private fun shareNewsItem(presenter: NewsDetailPresenter) {
        // Nothing is shared when there is no current station. A missing share text, station name
        // or link becomes an empty string.
        val station = TemplateAppCore.currentStation
        if (station != null) {
            presenter.view?.share(shareArticle(presenter.newsItem?.title, presenter.strings.share_article_text
                ?: "", station.name ?: "", station.twitterHandle, presenter.newsItem?.item?.link ?: ""))
        }
    }

    private fun openInExternalBrowser(presenter: NewsDetailPresenter) {
        // Opens through the page index held by pageIndexer rather than through the view; nothing
        // happens when the link or the page index is missing.
        presenter.newsItem?.item?.link?.let { pageIndexer?.pageIndex?.showInExternalBrowser(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base handling, so pressing back also takes the YouTube player out of full
        // screen.
        youTubePlayerController?.setFullScreen(false)
    }

    fun setFullScreen(fullScreen: Boolean) {
        youTubePlayerController?.setFullScreen(fullScreen)
    }

    override fun acquire(disposer: Disposable) {
        this.disposer = disposer
    }

    public override fun onCleared() {
        super.onCleared()
    }

    /**
     * Disposes everything acquired through callbacks and clears the references so nothing is
     * reused after the view is gone. It also unregisters the lifecycle callback added in init.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
        controller = null

        galleryDisposer?.dispose()
        galleryDisposer = null

        youTubePlayerController?.dispose()
        youTubePlayerController = null

        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }

    /**
     * Each controller it receives is initialised with a single-item list holding the news item,
     * starting at index 0; with no item, it is only stored.
     */
    override fun setController(controller: VideoController?) {
        this.controller = controller
        newsItem?.let { controller?.init(listOf(it), 0) } }

    /**
     * The presenter calls these through the nullable view, so each call is skipped while no view
     * is bound.
     */
    interface NewsDetailView : ViewBoundViewModel.ViewBinderI<NewsDetailPresenter> {
        override fun bindData(viewModel: NewsDetailPresenter)
        fun setOrientationLandscape()
        fun setOrientationPortrait()
        fun onFullScreen(fullscreen: Boolean)
        fun share(shareTask: ShareSheet)
        fun showWebViewPage(webUrl: String, title: String?)
        fun showInExternalBrowser(url: String)
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun isLandscape(): Boolean
        fun isCurrentFragment(): Boolean
        fun call(telephone: PhoneIntentSender)
    }
}
