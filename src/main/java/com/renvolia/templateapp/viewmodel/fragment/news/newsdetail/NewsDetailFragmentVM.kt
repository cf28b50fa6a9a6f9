/*
 * Backs the news-article detail screen. init looks up the article by feed and item id, reports the
 * page to the PageIndexer and prepares whatever player or gallery state the article's type needs,
 * then hands itself to the view through bindData. The article text is wrapped in a themed HTML
 * page and loaded through a child web view model, whose link callback sends taps to a dialer, an
 * external browser or an in-app page. Video, gallery and YouTube views pass their controllers and
 * disposers back through acquire and setController. onViewCleared releases them and unregisters
 * the lifecycle callback that init registered, while the YouTube listeners link playback start,
 * full screen and screen orientation.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.newsdetail

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.LifecycleCallbacks as AppLifecycleCallback
import app.lifecycle.AppLifecycleManager
import base.BaseViewModel
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.framework.player.Player
import com.renvolia.framework.videoplayer.VideoPlayerConfig as VideoConfig
import app.binding.video.VideoController
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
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
import com.renvolia.templateapp.utils.shareArticle
import com.renvolia.templateapp.view.view.AcquirableCallback as GalleryCallback
import time.toDate
import time.toDateAsString
import app.resource.Disposable as Disposer
import app.artwork.StationFeedDefaultImage as FeedHeroResource
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import app.playback.viewmodel.PlayerViewModel as PlayableItemVM
import app.layouts.VideoViewFactory
import app.color.PrimaryColor as ThemeColor
import app.binding.video.VideoViewListener as FullScreenSelectionListener
import webview.WebViewViewModel as WebViewVM
import app.youtube2.FullScreenListener
import app.youtube2.PlaybackStateListener as PlaybackEventListener
import app.youtube2.PlayerConfig as YouTubePlayerConfig
import app.youtube2.YouTubePlayer as YouTubePlayerController
import app.youtube2.PlayerInitListener as YouTubePlayerViewListener

/**
 * Implements the video view listener and the app lifecycle callback so that it can receive a video
 * controller, a disposer and back-press events.
 */
class NewsDetailFragmentVM : BaseViewModel<NewsDetailFragmentVM.NewsDetailView>(), FullScreenSelectionListener, AppLifecycleCallback {

    // region private attributes

    private var pageIndexer: PageIndexer?               = null
    private var videoController: VideoController?       = null
    private var disposer: Disposer?                     = null

    /**
     * Set by the gallery view through newsGalleryCallback and disposed in onViewCleared,
     * separately from disposer.
     */
    private var galleryDisposer: Disposer?                     = null

    /**
     * Filled only when the YouTube view calls acquire on youTubePlayerViewListener; every player
     * call is made through ?., so until then those calls do nothing.
     */
    private var youTubePlayerController: YouTubePlayerController? = null
    /**
     * Must be assigned before init, which registers this object on it; onViewCleared removes the
     * registration again.
     */
    lateinit var appLifecyleManeger: AppLifecycleManager

    /**
     * The child web view model is created on first access through the webViewVM getter.
     */
    private val webViewVMLazy: Lazy<WebViewVM> = ChildAIMViewModelLazy(this, WebViewVM::class)

    // endregion

    // region public attributes

    var ytItem: YouTubeItem?                        = null
    var config: VideoConfig?                        = null
    var newsItem: NewsItem?                         = null
    var date: String?                               = null
    var playableItemVM: PlayableItemVM?             = null
    var feed: Startup.Station.Feed?                 = null
    var feature: Startup.Station.Feature?           = null
    var playerConfig: YouTubePlayerConfig?          = null
    var galleryItems: List<MediaGroupItem>?         = null
    /**
     * Position of the group's default item within galleryItems, or -1 when there is no gallery or
     * the default is not in the list.
     */
    var galleryStartIdx: Int                        = -1
    /**
     * primaryColor, strings and style must be set before init or onOptionsSelected reads them,
     * otherwise the lateinit access throws.
     */
    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Stays null until the first successful galleryNext or galleryPrevious, so both methods fall
     * back to galleryStartIdx while it is null.
     */
    var currentGalleryIdx: MutableLiveData<Int> = MutableLiveData()
    var galleryPageIndicatorText: MutableLiveData<String> = MutableLiveData()

    var newsGalleryCallback: GalleryCallback = object : GalleryCallback {
        override fun acquire(disposer: Disposer) {
            this@NewsDetailFragmentVM.galleryDisposer = disposer
        }
    }

    // endregion

    // region public methods

    override fun acquire(disposer: Disposer) {
        this.disposer = disposer
    }

    /**
     * Moves forward one item, starting from galleryStartIdx when nothing has been selected yet,
     * and never past the last item. With 5 items and a start of 2, the first call selects 3 and
     * shows "4/5"; at index 4 the index stays put and the text stays "5/5". With a start of -1,
     * the first call selects 0.
     */
    fun galleryNext(){
        var idx = (currentGalleryIdx.value ?: 0).let { if (currentGalleryIdx.value == null) galleryStartIdx else it }
        idx += 1
        if (idx < (galleryItems?.size ?: 0)) currentGalleryIdx.value = idx
        ((currentGalleryIdx.value ?: galleryStartIdx.coerceAtLeast(0)) + 1).let { galleryPageIndicatorText.value = "$it/${galleryItems?.size}" }
    }

    /**
     * Moves back one item, also seeded from galleryStartIdx, and leaves the index unchanged when
     * it would drop below 0. With a start of 2 the first call selects 1 and shows "2/5"; at index
     * 0 it stays on "1/5".
     */
    fun galleryPrevious(){
        var idx = (currentGalleryIdx.value ?: 0).let { if (currentGalleryIdx.value == null) galleryStartIdx - 1 else it - 1 }
        if (idx >= 0 && idx < (galleryItems?.size ?: 0)) currentGalleryIdx.value = idx
        ((currentGalleryIdx.value ?: 0) + 1).let { galleryPageIndicatorText.value = "$it/${galleryItems?.size}" }
    }

    /**
     * The steps run in this order because later ones depend on earlier ones: feed is looked up on
     * the resolved feature, the type switch reads newsItem, and bindData runs last so the view
     * sees the filled fields. Each article type ends with a portrait request; YouTube makes it
     * before building its player config, the others after the switch.
     */
    fun init(featureId: String?, feedId: String?, id: String?, screenWidthDp: Int, pageIndexer: PageIndexer?, youTubeApiKey: String) {

        this.pageIndexer = pageIndexer

        newsItem = NewsFeedRepo.getNewsItemForId(feedId, id)
        date = newsItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")

        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        feed    = feedId?.let { feature?.getFeedById(it) }

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_ITEM_DETAIL, feature, feed)

        // An article with no item or no type is treated as TEXT and only gets the HTML body.
        when (newsItem?.newsType ?: NewsItem.NewsType.TEXT) {
            NewsItem.NewsType.AUDIO -> {
                newsItem?.let {
                    playableItemVM = PlayableItemVM().also { vm -> vm.init(it, listOf(it), Player) }
                }
            }
            NewsItem.NewsType.GALLERY -> {
                val group = newsItem?.item?.group
                galleryItems = group?.items
                // With the default item at index 2 of 5, the indicator starts at "3/5"; a missing
                // default gives -1 and "0/5".
                galleryStartIdx = galleryItems?.indexOf(group?.default) ?: -1
                (galleryStartIdx+1).let { galleryPageIndicatorText.value = "$it/${galleryItems?.size}" }
            }
            NewsItem.NewsType.VIDEO -> {
                config = VideoConfig(VideoViewFactory)
            }
            NewsItem.NewsType.YOUTUBE -> {
                view?.setOrientationPortrait()
                playerConfig = YouTubePlayerConfig(
                        apiKey                  = youTubeApiKey,
                        manageAudioFocus        = true,
                        analytics               = Analytics,
                        fullScreenContainerId   = R.id.full_screen_container
                )
            }
            else -> {}
        }

        if(newsItem?.newsType != NewsItem.NewsType.YOUTUBE)
            view?.setOrientationPortrait()

        // Wraps the article description in a page styled to the screen width and theme colours
        val body = "<html>   <meta name=\"viewport\" content=\"width=" + screenWidthDp +
                " !important, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>   <head>      <style>         body {            margin-left:8px;            margin-right:8px;            font-size:" +
                style.rssDetailBodyFontSize + ";            color:" + style.rssDetailBodyTextColor + ";            max-width:" +
                screenWidthDp +
                "; !important         }         iframe {            width: 100%;            max-width:" +
                screenWidthDp + "; !important         }         img {            width: 100%;            max-width:" +
                screenWidthDp + "; !important         }         a {            color:" + primaryColor.color +
                ";         }      </style>   </head>   <body>" + (newsItem?.item?.description ?: "") + "</body></html>"

        // The webViewListener below decides what happens to every link tapped inside this page.
        webViewVM.initWithHtml(body, webViewListener)
        // Paired with the removal in onViewCleared.
        appLifecyleManeger.addActivityLifeCycleCallback(this)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * After the default back handling, any YouTube full screen is left.
     */
    override fun onBackPressed() {
        super<AppLifecycleCallback>.onBackPressed()
        youTubePlayerController?.setFullScreen(false)
    }

    /**
     * Shows a bottom sheet headed by the article image, title and date, with a share action and an
     * open-in-browser action. The fallback image resource is built from the station, feature and
     * feed ids, using "" for any that are missing.
     */
    fun onOptionsSelected() {
        val stationId = TemplateAppCore.currentStation?.stationId ?: ""
        view?.let { view ->
            view.displayBottomActionSheet(
                    ActionSheetMetadata(
                            imageUrl        = newsItem?.theImageUrl,
                            errorImageUrl   = newsItem?.imageErrorUrl,
                            errorImageRes   = newsItem?.let { FeedHeroResource(stationId, it.feature?.id ?: "", it.feed?.id ?: "").resourceId },
                            title           = newsItem?.title ?: "",
                            subTitle        = newsItem?.item?.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm") ?: ""
                    ),
                    listOf(
                            ActionSheetAction(
                                    R.drawable.home_button_share_android,
                                    strings.options_menu_share ?: "",
                                    OptionType.SHARE
                            ) {
                                // Sharing needs a current station for its name and Twitter handle;
                                // without one the action does nothing.
                                TemplateAppCore.currentStation?.let { station ->
                                    this@NewsDetailFragmentVM.view?.share(
                                            shareArticle(
                                                    newsItem?.title,
                                                    strings.share_article_text ?: "",
                                                    station.name ?: "",
                                                    station.twitterHandle,
                                                    newsItem?.item?.link ?: ""
                                            )
                                    )
                                }
                            },
                            ActionSheetAction(
                                    R.drawable.aim_actionsheet_openinbrowser_layered,
                                    strings.options_menu_open_link ?: "",
                                    OptionType.SHARE
                            ) {
                                // Opens the link through the page indexer's page rather than this
                                // view, and only when the article has a link.
                                newsItem?.item?.link?.let { pageIndexer?.pageIndex?.showInExternalBrowser(it) }
                            }
                    )
            )
        }
    }

    fun onPause() {
    }

    fun onResume() {
        // The player is started only while this fragment is the one shown; a missing view counts
        // as not shown.
        if (view?.isCurrentFragment() ?: false) youTubePlayerController?.initialisePlayer()
    }

    /**
     * Releases the handles the views passed in through acquire, the gallery callback and the
     * YouTube listener, nulls them, and drops this object from the lifecycle manager.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer    = null

        videoController = null

        galleryDisposer?.dispose()
        galleryDisposer = null

        youTubePlayerController?.dispose()
        youTubePlayerController = null

        appLifecyleManeger.removeActivityLifeCycleCallback(this)
    }

    // endregion

    // region interfaces

    interface NewsDetailView : BaseViewModel.BaseViewI<NewsDetailFragmentVM> {
        override fun bindData(viewModel: NewsDetailFragmentVM)
        fun setOrientationLandscape()
        fun setOrientationPortrait()
        /**
         * Read by onPlaying; a missing view counts as landscape, so no full screen is forced.
         */
        fun isLandscape(): Boolean
        fun share(shareTask: ShareTask)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        fun call(telephone: PhoneNumber)
        fun onFullScreen(fullscreen: Boolean)
        /**
         * Read by onResume to decide whether to start the YouTube player.
         */
        fun isCurrentFragment(): Boolean
        fun showInExternalBrowser(url: String)
        fun showWebViewPage(webUrl: String, title: String?)
    }

    // endregion

    // region custom getters
    
    val webViewVM: WebViewVM
        get() = webViewVMLazy.value

    // endregion

    // region callbacks

    override fun setController(controller: VideoController?) {
        videoController = controller
        // The controller gets a one-item playlist holding this article, starting at index 0;
        // nothing is initialised when newsItem is null.
        newsItem?.let { controller?.init(listOf(it), 0) }
    }

    fun setFullScreen(fullScreen: Boolean) {
        youTubePlayerController?.setFullScreen(fullScreen)
    }

    private val webViewListener = object : WebViewVM.WebViewCallback {
        // Every branch returns true, so the web view never loads a tapped link itself. A null url
        // is swallowed, and "tel:0123" dials "0123". Otherwise the feature flag chooses the
        // external browser; when the flag is false or absent the link opens in an in-app page
        // titled with the feature title.
        override fun shouldOverrideUrlLoading(url: String?): Boolean {
            return when {
                url == null                                     -> true
                url.startsWith("tel:")                          -> {
                    view?.call(PhoneNumber(url.replace("tel:", "")))
                    true
                }
                feature?.openLinksInExternalBrowser ?: false    -> {
                    view?.showInExternalBrowser(url)
                    true
                }
                else                                            -> {
                    view?.showWebViewPage(url, feature?.title)
                    true
                }
            }
        }
    }

    var playbackEventListener: PlaybackEventListener = object : PlaybackEventListener {
        override fun onPlaying() {
            // Forces full screen when the feature asks for landscape video and the view is not
            // landscape yet; fullScreenListener then turns the screen to landscape.
            if (feature?.videoOrientationAndroid == Startup.Orientation.LANDSCAPE && !(view?.isLandscape() ?: true)) youTubePlayerController?.setFullScreen(true)
        }

        override fun onPaused() {
        }

        override fun onStopped() {
        }

        override fun onBuffering(isBuffering: Boolean) {
        }

        override fun onSeekTo(newPositionMillis: Int) {
        }

    }

    var youTubePlayerViewListener: YouTubePlayerViewListener = object :
            YouTubePlayerViewListener {
        override fun acquire(controller: YouTubePlayerController) {
            // From here on, onResume, onBackPressed, setFullScreen and the listeners act on this
            // player.
            youTubePlayerController = controller
        }

        override fun onInitializationSuccess(wasRestored: Boolean) {
           // A missing media URL cues an empty id; the article title goes along with the video.
           val id = newsItem?.item?.mediaUrl?.extractYouTubeVideoId() ?: ""
           youTubePlayerController?.cueVideo(id, newsItem?.title)
        }

        override fun onInitializationFailure(
                name: String?,
                userRecoverableError: Boolean?,
                errorCode: Int?,
        ) {

        }
    }
    
    var fullScreenListener: FullScreenListener = object : FullScreenListener {
        // The view is told first. Leaving full screen returns to portrait and pauses the player,
        // while entering it turns the screen to landscape.
        override fun onFullscreen(isFullscreen: Boolean) {

            view?.onFullScreen(isFullscreen)

            if (!isFullscreen) {
                view?.setOrientationPortrait()
                youTubePlayerController?.pause()
            } else {
                view?.setOrientationLandscape()
            }
        }
    }

    // endregion
}
