/*
 * Shows the search results page as a RecyclerView with one row per SearchFeature, and each row
 * holds its own inner list. Every row is inflated from the layout for the adapter-wide theme.
 * onBindViewHolder gets a view model for the row's feature and makes this adapter its view. It
 * then subscribes that view model to all six SearchRepo result streams so the row's header
 * refreshes when any of them changes. User actions raised by the view models come back through the
 * SearchVMView overrides and are passed on to searchListCallback, while updateList swaps in a new
 * feature list through DiffUtil.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.base4.TransitionPairsProvider
import app.databinding2.SearchThemeBinding as SearchThemeOneBinding
import app.databinding2.SearchThemeThreeBinding
import app.databinding2.SearchThemeTwoBinding
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.resources4.LayoutIds
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM as SectionViewModel
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo

/**
 * lifecycleOwner is read when rows are created and bound. Once cleanUp nulls it, newly bound rows
 * get no result observers and newly created bindings get a null owner. features holds one entry
 * per row, in row order.
 */
class SearchListAdapter(var context: Context?,
                        var lifecycleOwner: LifecycleOwner?,
                        val layout: Startup.LayoutType,
                        val style: Styles.Style,
                        var features: List<SearchRepo.SearchFeature>,
                        var searchListCallback: FeedListener?) : BaseAdapter<SearchListAdapter.SearchViewHolder>(), SectionViewModel.SearchVMView {
    /**
     * A common holder type lets onCreateViewHolder return any of the three theme holders. Each
     * subclass passes the view model to the base holder first and then to its own binding.
     */
    abstract class SearchViewHolder(view: View) : BaseViewHolder<SectionViewModel>(view) {

    }

    class ThemeOneViewHolder(val binding: SearchThemeOneBinding) : SearchViewHolder(binding.root) {
        override fun setViewModel(vm: SectionViewModel) {
            super.setViewModel(vm)
            binding.setViewModel(vm)
        }
    }

    class ThemeTwoViewHolder(val binding: SearchThemeTwoBinding) : SearchViewHolder(binding.root) {
        override fun setViewModel(vm: SectionViewModel) {
            super.setViewModel(vm)
            binding.setViewModel(vm)
        }
    }

    class ThemeThreeViewHolder(val binding: SearchThemeThreeBinding) : SearchViewHolder(binding.root) {
        override fun setViewModel(vm: SectionViewModel) {
            super.setViewModel(vm)
            binding.setViewModel(vm)
        }
    }

    /**
     * position comes from RecyclerView and stays below getItemCount, which is features.count(); a
     * position out of range throws.
     */
    private fun getFeatureAt(position: Int): SearchRepo.SearchFeature {
        return features[position]
    }

    /**
     * Maps each view model to the closures that undo its LiveData subscriptions. The map is filled
     * by observeResult, and a view model's closures run when its holder is bound to another view
     * model.
     */
    private val observerRemovals = HashMap<SectionViewModel, MutableList<() -> Unit>>()
    /**
     * Records which view model each holder currently shows, so a rebind can find the subscriptions
     * to undo.
     */
    private val holderViewModels = HashMap<SearchViewHolder, SectionViewModel>()

    /**
     * Subscribes observer and records a closure that removes that same observer instance, since
     * removeObserver needs the identical object. getOrPut starts the list on a view model's first
     * subscription.
     */
    private fun <T> observeResult(lo: LifecycleOwner, data: LiveData<T>, vm: SectionViewModel, observer: Observer<T>) {
        data.observe(lo, observer)
        observerRemovals.getOrPut(vm) { mutableListOf() }.add { data.removeObserver(observer) }
    }

    /**
     * All six handlers ignore the result and only refresh the header, so each row's header
     * refreshes whenever any stream emits, whatever the row's own feature.
     */
    private fun onOdResultChanged(vm: SectionViewModel, result: List<Pair<Int, ODItem>>) {
        vm.updateHeader()
    }

    private fun onOdPodcastsResultChanged(vm: SectionViewModel, result: List<Pair<Int, ODFeed>>) {
        vm.updateHeader()
    }

    private fun onRssResultChanged(vm: SectionViewModel, result: List<Pair<Int, NewsItem>>) {
        vm.updateHeader()
    }

    private fun onStationResultChanged(vm: SectionViewModel, result: List<Pair<Int, Startup.Station>>) {
        vm.updateHeader()
    }

    private fun onTrackResultChanged(vm: SectionViewModel, result: List<Pair<Int, NowPlaying>>) {
        vm.updateHeader()
    }

    private fun onYoutubeResultChanged(vm: SectionViewModel, result: List<Pair<Int, YouTubeItem>>) {
        vm.updateHeader()
    }

    /**
     * Does nothing when lifecycleOwner is null, so rows bound after cleanUp stay unsubscribed.
     * Otherwise six removal closures are stored for the view model, one per stream.
     */
    private fun observeSearchResults(vm: SectionViewModel) {
        lifecycleOwner?.let { lo ->
            observeResult(lo, SearchRepo.stationSearchResult, vm, Observer { onStationResultChanged(vm, it) })
            observeResult(lo, SearchRepo.trackSearchResult, vm, Observer { onTrackResultChanged(vm, it) })
            observeResult(lo, SearchRepo.odPodcastsSearchResult, vm, Observer { onOdPodcastsResultChanged(vm, it) })
            observeResult(lo, SearchRepo.odSearchResult, vm, Observer { onOdResultChanged(vm, it) })
            observeResult(lo, SearchRepo.rssSearchResult, vm, Observer { onRssResultChanged(vm, it) })
            observeResult(lo, SearchRepo.youtubeSearchResult, vm, Observer { onYoutubeResultChanged(vm, it) })
        }
    }

    /**
     * Each SearchVMView override forwards to searchListCallback and does nothing once cleanUp has
     * cleared it.
     */
    override fun call(telephone: PhoneIntentSender) {
        searchListCallback?.call(telephone)
    }

    /**
     * Nulls the three references. Observers that are already registered are removed only when
     * their holder is rebound or, through LiveData, when the owner is destroyed.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        searchListCallback = null
    }

    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) {
        searchListCallback?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: ShareIntentSender) {
        searchListCallback?.email(email)
    }

    /**
     * There is one row per feature, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return features.count()
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val feature = getFeatureAt(position)
        // setView and init run before the view model is subscribed and handed to the holder. That
        // way it has its layout and feature before any header refresh triggered here, or any
        // binding, reads it.
        val vm = recyclerViewAdapterAIMViewModelLazy(this, SectionViewModel::class)
        vm.setView(this)
        vm.init(layout, feature)
        // Each bind adds six observers for the life of lifecycleOwner. The observers added for
        // the view model previously bound to this holder are removed first.
        holderViewModels.put(holder, vm)?.let { old -> observerRemovals.remove(old)?.forEach { it() } }
        // If the owner is already STARTED and a stream holds a value, LiveData calls the handler
        // at once, so updateHeader can run before the holder has the view model.
        observeSearchResults(vm)
        holder.setViewModel(vm)
    }

    /**
     * viewType is not used, and every row takes the theme's layout. THEME_THREE and THEME_TWO are
     * matched, and any other LayoutType falls back to theme one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (layout) {
            // Each branch inflates through DataBindingUtil and casts to the generated binding for
            // that layout id; the cast throws ClassCastException if the two don't match.
            Startup.LayoutType.THEME_THREE -> {
                (DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.search_theme_three, parent, false) as SearchThemeThreeBinding).run {
                    // The binding's lifecycleOwner lets its LiveData expressions update. It is the
                    // adapter's owner at creation time, or null after cleanUp.
                    lso = this@SearchListAdapter.lifecycleOwner
                    lifecycleOwner = this@SearchListAdapter.lifecycleOwner
                    // The listener sits on the row's inner list. It calls onScroll on each scroll
                    // state change, such as dragging to settling to idle, and not on every
                    // scrolled offset.
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            searchListCallback?.onScroll()
                        }
                    })
                    ThemeThreeViewHolder(this)
                }
            }
            // Same wiring as THEME_THREE, with the theme-two layout and holder.
            Startup.LayoutType.THEME_TWO -> {
                (DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.search_theme_two, parent, false) as SearchThemeTwoBinding).run {
                    lso = this@SearchListAdapter.lifecycleOwner
                    lifecycleOwner = this@SearchListAdapter.lifecycleOwner
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            searchListCallback?.onScroll()
                        }
                    })
                    ThemeTwoViewHolder(this)
                }
            }
            else -> {
                (DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.search_theme_one, parent, false) as SearchThemeOneBinding).run {
                    lso = this@SearchListAdapter.lifecycleOwner
                    lifecycleOwner = this@SearchListAdapter.lifecycleOwner
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            searchListCallback?.onScroll()
                        }
                    })
                    ThemeOneViewHolder(this)
                }
            }
        }
    }

    override fun seeMore(feature: Startup.Station.Feature?) {
        searchListCallback?.seeMore(feature)
    }

    override fun onNewsItemSelected(item: NewsItem) {
        searchListCallback?.onNewsItemSelected(item)
    }

    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
        searchListCallback?.onODChannelSelected(channel, feature)
    }

    override fun onODItemSelected(odItem: ODItem) {
        searchListCallback?.onODItemSelected(odItem)
    }

    override fun onPlaybackToggle() {
        searchListCallback?.onPlaybackToggle()
    }

    override fun onStationSelected(station: Startup.Station, transitionPairProvider: TransitionPairsProvider?) {
        searchListCallback?.onStationSelected(station, transitionPairProvider)
    }

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
        searchListCallback?.onYouTubeItemSelected(youTubeItem)
    }

    override fun shareTrack(track: TrackType) {
        searchListCallback?.shareTrack(track)
    }

    override fun showInExternalBrowser(url: String) {
        searchListCallback?.showInExternalBrowser(url)
    }

    override fun text(telephone: PhoneIntentSender) {
        searchListCallback?.text(telephone)
    }

    /**
     * The diff is computed against the old features before the field is replaced and is dispatched
     * afterwards, so getItemCount already counts newList when RecyclerView handles the notices.
     * Rows reported as inserted or changed are bound again through onBindViewHolder, which swaps
     * their subscriptions.
     */
    fun updateList(newList: List<SearchRepo.SearchFeature>) {
        val diff = DiffUtil.calculateDiff(SearchFeatureDiffCallback(newList, features))
        features = newList
        diff.dispatchUpdatesTo(this)
    }
}
