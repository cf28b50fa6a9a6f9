/*
 * Displays search features in one of three themed row layouts and binds a SearchVM to each row.
 * onCreateViewHolder inflates the theme's binding, gives it the lifecycle owner and sends nested
 * list scroll-state changes to searchListCallback. onBindViewHolder prepares a view model for the
 * feature, detaches the LiveData observers of the view model it replaces, and subscribes the new
 * one to every SearchRepo result stream so its header refreshes. Callbacks from the view models
 * pass through the adapter to searchListCallback, and cleanUp nulls the shared references so later
 * callbacks do nothing.
 */
package com.renvolia.templateapp.view.adapter.search

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.search.FeedListener
import app.search.SearchFeatureDiffCallback as FeaturesDiffCallback
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.search.SearchRepo
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.databinding2.SearchThemeBinding as SearchThemeOneBinding
import app.databinding2.SearchThemeThreeBinding
import app.databinding2.SearchThemeTwoBinding

/**
 * The theme is fixed by layout for the adapter's whole life, so every row uses the same binding
 * type. context, lifecycleOwner and searchListCallback are vars only so that cleanUp can null
 * them.
 */
class SearchAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val layout: Startup.LayoutType,
    val style: Styles.Style,
    var features: List<SearchRepo.SearchFeature>,
    var searchListCallback: FeedListener?): BaseAdapter<SearchAdapter.BaseSearchViewHolder>(),
    SearchVM.SearchVMView {

    /**
     * Throws IndexOutOfBoundsException if position is outside features, so features and the
     * dispatched change notifications must stay in step.
     */
    private fun featureAt(position: Int) = features[position]

    /**
     * Detach closures for each view model, filled by observeResult and run and dropped when that
     * view model's holder is rebound.
     */
    private val observerRemovals = HashMap<SearchVM, MutableList<() -> Unit>>()
    /**
     * The view model currently bound to each holder, used by onBindViewHolder to find the one it
     * replaces.
     */
    private val holderViewModels = HashMap<BaseSearchViewHolder, SearchVM>()

    /**
     * Each subscription records a closure that undoes it, so observers can be detached when a
     * holder is rebound instead of living until lso is destroyed.
     */
    private fun <T> observeResult(lso: LifecycleOwner, data: LiveData<T>, searchVM: SearchVM, observer: Observer<T>) {
        data.observe(lso, observer)
        observerRemovals.getOrPut(searchVM) { mutableListOf() }.add { data.removeObserver(observer) }
    }

    // Refreshes the header whenever any of the search results change.
    private fun subscribeToUpdates(searchVM: SearchVM) {
        // When lifecycleOwner is null, for example after cleanUp, nothing is observed and no
        // detach entries are recorded. Otherwise six observers are added per call.
        lifecycleOwner?.also { lso ->
            observeResult(lso, SearchRepo.stationSearchResult, searchVM, Observer { searchVM.updateHeader() })
            observeResult(lso, SearchRepo.trackSearchResult, searchVM, Observer { searchVM.updateHeader() })
            observeResult(lso, SearchRepo.odPodcastsSearchResult, searchVM, Observer { searchVM.updateHeader() })
            observeResult(lso, SearchRepo.odSearchResult, searchVM, Observer { searchVM.updateHeader() })
            observeResult(lso, SearchRepo.rssSearchResult, searchVM, Observer { searchVM.updateHeader() })
            observeResult(lso, SearchRepo.youtubeSearchResult, searchVM, Observer { searchVM.updateHeader() })
        }
    }

    /**
     * This and the other overrides below only forward to searchListCallback, and after cleanUp the
     * safe call makes them do nothing.
     */
    override fun call(telephone: PhoneNumber) {
        searchListCallback?.call(telephone)
    }

    /**
     * Observers that are already registered stay attached, and holders created after this get a
     * null lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        searchListCallback = null
    }

    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        searchListCallback?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailAddress) {
        searchListCallback?.email(email)
    }

    override fun getItemCount(): Int {
        return features.size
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

    override fun onStationSelected(station: Startup.Station,
                                   transitionPairProvider: TransitionPairProvider?) {
        searchListCallback?.onStationSelected(station, transitionPairProvider)
    }

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
        searchListCallback?.onYouTubeItemSelected(youTubeItem)
    }

    override fun seeMore(feature: Startup.Station.Feature?) {
        searchListCallback?.seeMore(feature)
    }

    override fun shareTrack(track: TrackType) {
        searchListCallback?.shareTrack(track)
    }

    override fun showInExternalBrowser(url: String) {
        searchListCallback?.showInExternalBrowser(url)
    }

    override fun text(telephone: PhoneNumber) {
        searchListCallback?.text(telephone)
    }

    /**
     * features is replaced before dispatchUpdatesTo because the dispatched notifications can
     * trigger binds and getItemCount calls that must see the new list. For example, with 3 old and
     * 2 new features, a removal is dispatched and getItemCount already reports 2. calculateDiff
     * runs on the calling thread.
     */
    fun updateList(newList: List<SearchRepo.SearchFeature>) {
        val diffCallback = FeaturesDiffCallback(newList, features)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        features = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * All three themed holders share this base type, so the adapter binds them the same way
     * regardless of theme.
     */
    abstract class BaseSearchViewHolder(view: View): BaseViewHolder<SearchVM>(view)
    class ThemeOneViewHolder(val binding: SearchThemeOneBinding): BaseSearchViewHolder(binding.root) {
        /**
         * super runs first, then the view model is handed to the binding so the layout's
         * expressions can read it.
         */
        override fun setViewModel(vm: SearchVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
    class ThemeTwoViewHolder(val binding: SearchThemeTwoBinding): BaseSearchViewHolder(binding.root) {
        override fun setViewModel(vm: SearchVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
    class ThemeThreeViewHolder(val binding: SearchThemeThreeBinding): BaseSearchViewHolder(binding.root) {
        override fun setViewModel(vm: SearchVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * The adapter becomes the view model's view, so its callbacks reach searchListCallback through
     * the forwarding methods above. init receives this adapter's layout together with the feature
     * at this position.
     */
    override fun onBindViewHolder(holder: BaseSearchViewHolder, position: Int) {
        val feature = featureAt(position)
        val vm = recyclerViewAdapterAIMViewModelLazy(SearchVM::class)
        vm.setView(this)
        vm.init(layout, feature)
        // Runs on every bind. The observers added for the view model previously bound to this
        // holder are removed first; the rest stay tied to lifecycleOwner.
        holderViewModels.put(holder, vm)?.let { old -> observerRemovals.remove(old)?.forEach { it() } }
        // For example, if a holder showing position 0 is rebound to position 5, the six observers
        // of the old view model are removed and six new ones are added for vm.
        subscribeToUpdates(vm)
        holder.setViewModel(vm)
    }

    /**
     * viewType is ignored, so the layout alone picks the theme: THEME_THREE and THEME_TWO have
     * their own bindings, and every other value gets theme one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (layout) {
            Startup.LayoutType.THEME_THREE -> {
                (DataBindingUtil.inflate(inflater, Layout.search_theme_three, parent, false)
                        as SearchThemeThreeBinding).also {
                    // Both binding variables take the owner held at creation time. It is null if
                    // cleanUp has already run.
                    it.lso = lifecycleOwner
                    it.lifecycleOwner = lifecycleOwner
                    // Reports scroll-state transitions, not each scrolled offset.
                    // searchListCallback is read when the event fires, so events after cleanUp are
                    // dropped.
                    it.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            searchListCallback?.onScroll()
                        }
                    })
                }.run {
                    // run turns the configured binding into the holder that the when expression
                    // returns.
                    return@run ThemeThreeViewHolder(this)
                }
            }
            Startup.LayoutType.THEME_TWO -> {
                (DataBindingUtil.inflate(inflater, Layout.search_theme_two, parent, false)
                        as SearchThemeTwoBinding).also {
                    // Same setup as theme three, using the theme two layout.
                    it.lso = lifecycleOwner
                    it.lifecycleOwner = lifecycleOwner
                    it.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            searchListCallback?.onScroll()
                        }
                    })
                }.run {
                    return@run ThemeTwoViewHolder(this)
                }
            }
            else -> {
                (DataBindingUtil.inflate(inflater, Layout.search_theme_one, parent, false)
                        as SearchThemeOneBinding).also {
                    // Same setup as the other themes, using the theme one layout for THEME_ONE and
                    // any unmatched layout type.
                    it.lso = lifecycleOwner
                    it.lifecycleOwner = lifecycleOwner
                    it.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            searchListCallback?.onScroll()
                        }
                    })
                }.run {
                    return@run ThemeOneViewHolder(this)
                }
            }
        }


    }
}
