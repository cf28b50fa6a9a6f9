/*
 * Prepares the detail view for one media item of a news gallery entry. init finds the news item
 * and its media group item in NewsFeedRepo, resolves the feature and feed, and reports
 * NEWS_ITEM_DETAIL to the outer PageIndexer. It then prepares state by media type: an image URL,
 * an audio player view model or a video config. Finally it binds the view. As the video view's
 * listener it receives a disposer and a VideoController, and onViewCleared releases both.
 */
package com.renvolia.templateapp.viewmodel.fragment.news.gallery

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.playback.viewmodel.PlayerViewModel as PlayableItemVM
import app.binding.video.VideoViewListener as FullScreenSelectionListener
import app.layouts.VideoViewFactory
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.ViewModel
import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.framework.feed.rss.MediaGroupItem.MediaType
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.Service2
import com.renvolia.framework.videoplayer.VideoPlayerConfig as VideoConfig
import app.binding.video.VideoController
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.PageIndexer.Page
import app.resource.Disposable as Disposer
import app.share.ShareSheet as ShareTask

class NewsGalleryItemFragmentVM : BaseViewModel<NewsGalleryItemFragmentVM.View2>(), FullScreenSelectionListener {

    private var pageIndexer: PageIndexer? = null

    /**
     * Set through setController and dropped in onViewCleared.
     */
    private var controller: VideoController? = null

    interface View2 : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun displayBottomActionSheet(
            metadata: ActionSheetMetadata,
            actions: List<ActionSheetAction>
        )

        fun share(shareTask: ShareTask)
    }

    private var disposable: Disposer? = null

    /**
     * Assigned only for VIDEO items.
     */
    var config: VideoConfig? = null

    /**
     * Null when the news item or the media id is not found.
     */
    var mediaGroupItem: MediaGroupItem? = null
    var imageUrl: String? = null

    /**
     * Assigned only for AUDIO items.
     */
    var playableItemVM: PlayableItemVM? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style

    override fun acquire(disposer: Disposer) {
        disposable = disposer
    }

    override fun setController(controller: VideoController?) {
        this.controller = controller
    }

    fun init(
        featureId: String?,
        feedId: String?,
        newsItemId: String?,
        mediaGroupItemId: String?,
        pageIndexer: PageIndexer?
    ) {

        this.pageIndexer = pageIndexer

        val newsItem = NewsFeedRepo.getNewsItemForId(feedId, newsItemId)
        mediaGroupItem = newsItem?.getMediaGroupItemForId(mediaGroupItemId)

        val feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        // The feed is looked up only when feedId and the feature both exist. Otherwise null is
        // reported to the indexer.
        val feed =
            if ((feedId != null) && (feature != null)) feature.getFeedById(feedId) else null

        // The page is reported even when the item lookups failed, so the indexer always learns
        // that the detail page is showing.
        pageIndexer?.setPageAndNotifyListeners(
            Page.NEWS_ITEM_DETAIL,
            feature,
            feed
        )

        // A missing media group item is treated as UNKNOWN, so nothing is prepared and the view
        // binds with empty media state. Each call to init sets at most one of imageUrl,
        // playableItemVM and config.
        when (mediaGroupItem?.type ?: MediaType.UNKNOWN) {
            MediaType.UNKNOWN -> {
            }
            MediaType.IMAGE -> {
                imageUrl = mediaGroupItem?.mediaUrl
            }
            MediaType.AUDIO -> {
                mediaGroupItem?.let {
                    // The media item is played as an on-demand service of its own.
                    val service = Service2(theId = it.mediaUrl, theTitle = newsItem?.theTitle)
                    // The on-demand source carries a bearer built from the media URL and mime type
                    // by TemplateAppCore.getODIPBearerFor.
                    service.addSource(Service2.OnDemandSource(TemplateAppCore.getODIPBearerFor(it.mediaUrl, it.mimeType)))
                    // The player view model gets the service both as the current item and as a
                    // one-element list, played through Player.
                    playableItemVM = PlayableItemVM().also { vm -> vm.init(service, listOf(service), Player) }
                }
            }
            MediaType.VIDEO -> {
                // For video, only the player configuration is built here. The controller arrives
                // later through setController.
                config = VideoConfig(VideoViewFactory)
            }
        }

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Releasing the disposer and controller here keeps them from outliving the view while the view
     * model itself survives.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
        controller = null
    }

}
