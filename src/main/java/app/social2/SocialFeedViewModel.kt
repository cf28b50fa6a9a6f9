/*
 * Backs a social feed screen. init takes the current station's first social feature, registers it
 * with the page indexer, points socialItems at the repository's live list for that feature, and
 * then binds the view. The item callback sends taps to a web page and routes share and
 * action-sheet requests through the view. Pull-to-refresh restarts the feed load and sets
 * isRefreshing to false when the load completes. Refresh does nothing until init has filled the
 * ids it needs.
 */
package app.social2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.actionsheet.BannerContent as ActionSheetMetadata
import app.actionsheet.BannerAction
import app.binding.adapters.RefreshListener
import app.mvvm.LiveDataHolder
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.share.ShareSheet
import app.ui2.shareSocialItem
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.SocialItemCallback

class SocialFeedViewModel : ViewBoundViewModel<SocialFeedViewModel.SocialFeedView>() {

    interface SocialFeedView : ViewBoundViewModel.ViewBinderI<SocialFeedViewModel> {
        override fun bindData(viewModel: SocialFeedViewModel)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<BannerAction>)
        fun share(shareTrack: ShareSheet)
    }

    private var pageIndexer: PageIndexer? = null
    private var disposable: Disposable? = null

    /**
     * Filled in by init; onRefresh starts a load only when both are non-null.
     */
    private var stationId: String? = null
    private var featureId: String? = null

    var feature: Startup.Station.Feature? = null
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var socialItems: LiveDataHolder<List<SocialItem>> = LiveDataHolder()
    var callback: SocialItemCallback = object : SocialItemCallback {
        override fun acquire(disposer: Disposable) { disposable = disposer }
        override fun onSocialItemSelected(item: SocialItem) {
            pageIndexer?.showPageFor(PageIndexer.Page.WEB, feature, null, item)
        }
        override fun shareSocialItem(socialItem: SocialItem) {
            // Share text falls back from text to caption to an empty string, and the link falls
            // back to an empty string when linkUrl is null.
            view?.share(shareSocialItem(socialItem.text ?: socialItem.caption ?: "", socialItem.linkUrl ?: ""))
        }
        override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<BannerAction>) {
            view?.displayBottomActionSheet(metadata, actions)
        }
    }

    var isRefreshing = MutableLiveData<Boolean>()
    var refreshListener: RefreshListener? = object : RefreshListener {
        override fun onRefresh() {
            // Local copies let the null checks smart-cast values taken from mutable properties.
            val station = stationId
            val feature = featureId
            // When either id is null, no load starts and isRefreshing is left unchanged.
            if (station != null && feature != null) TemplateAppCore.startSocialFeed(station, feature) { socialItemList ->
                hideRefreshIndicator()
            }
        }
        private fun hideRefreshIndicator() = run{ isRefreshing.value = false }
    }

    fun init(pageIndexer: PageIndexer?) {

        // first() throws NoSuchElementException when the current station has no social feature.
        feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SOCIAL).first()
        stationId = TemplateAppCore.currentStation?.stationId
        featureId = feature?.id
        this.pageIndexer = pageIndexer
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SOCIAL, feature)

        // Without a feature id, an empty MutableLiveData is used, so observers receive no items.
        val observableSocialItems = feature?.id?.let { SocialFeedRepo.getObservableSocialItemsForFeature(it) } ?: MutableLiveData<List<SocialItem>>()
        socialItems.setData(observableSocialItems)

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
        refreshListener = null
    }

}
