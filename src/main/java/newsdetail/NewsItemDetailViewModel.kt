/*
 * Backs a news item detail screen. init looks up the item and the chosen media group entry and
 * reports the page to the indexer. It then prepares one media path by type: an image URL, a video
 * player config, or a player view model for audio. Finally it hands itself to the bound view.
 * Cleanup resources arrive through acquire. They are disposed, and the video controller dropped,
 * when the view is cleared, not when the view model is.
 */
package newsdetail

import androidx.lifecycle.ViewModel
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.video.VideoController
import app.binding.video.VideoViewListener
import app.color.PrimaryColor
import app.layouts.VideoViewFactory
import app.mvvm.ViewBoundViewModel
import app.playback.viewmodel.PlayerViewModel
import app.resource.Disposable
import app.share.ShareSheet
import com.renvolia.framework.feed.rss.MediaGroupItem
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.Service2
import com.renvolia.framework.videoplayer.VideoPlayerConfig
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer

class NewsItemDetailViewModel : ViewBoundViewModel<NewsItemDetailViewModel.ItemView>(), VideoViewListener {

    /**
     * View that can interact with a [NewsItemDetailViewModel]
     */
    interface ItemView : ViewBoundViewModel.ViewBinderI<NewsItemDetailViewModel> {

        override fun bindData(viewModel: NewsItemDetailViewModel)

        /**
         * Display a Bottom Action Sheet
         */
        fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        )

        fun share(shareTask: ShareSheet)

    }

    // For page indexing
    private var pageIndexer: PageIndexer? = null

    // Video
    var config: VideoPlayerConfig? = null
    private var controller: VideoController? = null

    // Media
    var mediaGroupItem: MediaGroupItem? = null
    var imageUrl: String? = null
    var playableItemVM: PlayerViewModel? = null

    // Resources that we need to clean up
    private var disposer: Disposable? = null
    override fun acquire(disposer: Disposable) {
        this.disposer = disposer
    }

    fun init(featureId: String?, feedId: String?, newsItemId: String?, mediaGroupItemId: String?, pageIndexer: PageIndexer?) {

        this.pageIndexer = pageIndexer

        // For bindings
        val newsItem = NewsFeedRepo.getNewsItemForId(
            feedId = feedId,
            id = newsItemId
        )
        // When the news item lookup returns null, mediaGroupItem is null and the when below takes
        // the UNKNOWN branch.
        mediaGroupItem = newsItem?.getMediaGroupItemForId(mediaGroupItemId)
        // Feature and feed stay null when their ids are null, and the indexer still receives the
        // page with those nulls.
        val feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        val feed = feedId?.let { feature?.getFeedById(it) }

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.NEWS_ITEM_DETAIL, feature, feed)

        // Each branch assigns only its own field, so init sets at most one of imageUrl, config and
        // playableItemVM.
        when (mediaGroupItem?.type ?: MediaGroupItem.MediaType.UNKNOWN) {
            MediaGroupItem.MediaType.IMAGE -> {
                imageUrl = mediaGroupItem?.mediaUrl
            }
            MediaGroupItem.MediaType.VIDEO -> {
                config = VideoPlayerConfig(videoPlayerViewProvider = VideoViewFactory)
            }
            MediaGroupItem.MediaType.AUDIO -> {
                mediaGroupItem?.let {
                    // The media item is played as an on-demand service of its own.
                    val service = Service2(theId = it.mediaUrl, theTitle = newsItem?.theTitle)
                    // The on-demand source wraps a bearer built from the media URL and its MIME
                    // type.
                    service.addSource(Service2.OnDemandSource(TemplateAppCore.getODIPBearerFor(it.mediaUrl, it.mimeType)))
                    // The service is passed both as the current item and as a one-element list,
                    // with Player as the player.
                    playableItemVM = PlayerViewModel().also { vm -> vm.init(service, listOf(service), Player) }
                }
            }
            MediaGroupItem.MediaType.UNKNOWN -> {

            }
        }

        // Binding runs after the media fields are set so the view sees their final values. With no
        // view attached, nothing is bound.
        view?.bindData(this)

    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun onViewCleared() {
        super.onViewCleared()
        // The disposer is released and nulled on every view teardown, so a later acquire supplies
        // a fresh one.
        disposer?.dispose()
        disposer = null
        controller = null
    }

    override fun setController(controller: VideoController?) {
        this.controller = controller
    }

    override fun onVideoViewInit() {
        super.onVideoViewInit()
    }

    override fun onFullScreenSelected(isFullScreen: Boolean) {
        super.onFullScreenSelected(isFullScreen)
    }

    override fun onVideoViewClicked() {
        super.onVideoViewClicked()
    }

    // Everything else
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
}
