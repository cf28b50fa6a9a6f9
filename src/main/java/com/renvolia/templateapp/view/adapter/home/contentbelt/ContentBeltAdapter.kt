/*
 * Shows a station's features as a list of content belts, one row per feature. Each bound row gets
 * a ContentBeltVM from recyclerViewAdapterAIMViewModelLazy, initialised with the station layout
 * and its feature, with this adapter set as its view. User actions raised by the view model come
 * back through the View2 overrides and are passed on to contentBeltListCallback. The row layout
 * depends on whether the feature is an internal advert and, if not, on the station layout theme.
 * updateList swaps in a new feature list by diffing, keeping the scroll position.
 */
package com.renvolia.templateapp.view.adapter.home.contentbelt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.base4.TransitionPairsProvider
import app.binding.adapters.AdapterResources
import app.databinding2.ContentBeltThemeOneBinding as HomeContentBeltThemeOneBinding
import app.databinding2.HomeContentBeltThemeThreeBinding
import app.databinding2.HomeContentBeltThemeTwoBinding
import app.resources4.LayoutIds
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.ContentBeltVM as ContentBeltViewModel
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import com.renvolia.templateapp.model.socialprofile.SocialProfile
import feature.FeatureDiffCallback
import feature.StationItemListener

/**
 * The nullable properties are cleared by cleanUp, and features is replaced by updateList. layout
 * chooses the theme for every non-advert row.
 */
class ContentBeltAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val layout: Startup.LayoutType,
    val style: Styles.Style,
    var features: List<Startup.Station.Feature>,
    var contentBeltListCallback: StationItemListener?
) : AdapterResources.BaseAdapter<ContentBeltAdapter.BaseViewHolder>(),
    ContentBeltViewModel.View2 {

    /**
     * Indexes features directly, so a position outside 0 until features.size throws
     * IndexOutOfBoundsException.
     */
    private fun getFeatureAt(position: Int): Startup.Station.Feature {
        return features[position]
    }

    /**
     * Stays null until onAttachedToRecyclerView runs. While it is null, updateList skips saving
     * and restoring the layout manager state.
     */
    var recyclerView: RecyclerView? = null

    /**
     * This and the other forwarding overrides use a safe call, so once cleanUp has nulled the
     * callback, actions from view models are dropped silently.
     */
    override fun call(telephone: PhoneIntentSender) {
        contentBeltListCallback?.call(telephone)
    }

    /**
     * After this, any holder created by onCreateViewHolder gets a null lifecycle owner on its
     * binding.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        contentBeltListCallback = null
    }

    override fun displayBottomActionSheet(
        metadata: BannerContent,
        actions: List<BannerAction>
    ) {
        contentBeltListCallback?.displayBottomActionSheet(
            metadata,
            actions
        )
    }

    override fun email(email: ShareIntentSender) {
        contentBeltListCallback?.email(email)
    }

    override fun getItemCount() = features.size

    /**
     * Only ADVERT_INTERNAL maps to CONTENT_ADVERT_BELT (ordinal 1). Every other feature type maps
     * to CONTENT_ITEM_BELT (ordinal 0), which onCreateViewHolder then resolves by layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if(features[position].type == Startup.FeatureType.ADVERT_INTERNAL) {
            (ViewType.CONTENT_ADVERT_BELT.ordinal)
        } else {
            (ContentBeltAdapter.ViewType.CONTENT_ITEM_BELT.ordinal)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        val mFeature = getFeatureAt(position)
        // setView runs before init, so the view model already has its view when it is initialised.
        // The holder receives the view model last, so its binding sees one that init has already
        // set up with layout and feature.
        val vm = recyclerViewAdapterAIMViewModelLazy(ContentBeltViewModel::class)
        vm.apply {
            setView(this@ContentBeltAdapter)
            init(layout, mFeature)
            holder.setViewModel(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Advert belts always use the theme three layout, whatever the station layout is
        if(viewType == ViewType.CONTENT_ADVERT_BELT.ordinal) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.home_content_belt_theme_three,
                parent, false
            ) as HomeContentBeltThemeThreeBinding
            // The same owner goes into the lso binding variable and the binding's lifecycle owner.
            // A null owner, as after cleanUp, leaves any LiveData in the layout unobserved by data
            // binding.
            binding.lso = lifecycleOwner
            binding.setLifecycleOwner(lifecycleOwner)
            return ThemeThreeViewHolder(binding)
        } else {
            // Only THEME_TWO and THEME_THREE have their own layouts. Any other layout value falls
            // to the theme one layout in the else branch.
            return when (layout) {
                Startup.LayoutType.THEME_TWO -> {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        LayoutIds.home_content_belt_theme_two,
                        parent, false
                    ) as HomeContentBeltThemeTwoBinding
                    binding.lso = lifecycleOwner
                    binding.setLifecycleOwner(lifecycleOwner)
                    ThemeTwoViewHolder(binding)
                }
                Startup.LayoutType.THEME_THREE -> {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        LayoutIds.home_content_belt_theme_three,
                        parent, false
                    ) as HomeContentBeltThemeThreeBinding
                    binding.lso = lifecycleOwner
                    binding.setLifecycleOwner(lifecycleOwner)
                    ThemeThreeViewHolder(binding)
                }
                else -> {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        inflater, LayoutIds.home_content_belt_theme_one, parent, false
                    ) as HomeContentBeltThemeOneBinding
                    binding.lso = lifecycleOwner
                    binding.setLifecycleOwner(lifecycleOwner)
                    ThemeOneViewHolder(binding)
                }
            }
        }
    }

    override fun onNewsItemSelected(item: NewsItem) {
        contentBeltListCallback?.onNewsItemSelected(item)
    }

    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
        contentBeltListCallback?.onODChannelSelected(channel, feature)
    }

    override fun onODItemSelected(odItem: ODItem) {
        contentBeltListCallback?.onODItemSelected(odItem)
    }

    override fun onPlaybackToggle() {
        contentBeltListCallback?.onPlaybackToggle()
    }

    override fun onScheduleEpisodeSelected(item: Episode) {
        contentBeltListCallback?.onScheduleEpisodeSelected(item)
    }

    override fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature) {
        contentBeltListCallback?.onSocialItemSelected(socialItem, feature)
    }

    override fun onSocialProfileSelected(socialProfile: SocialProfile) {
        contentBeltListCallback?.onSocialProfileSelected(socialProfile)
    }

    override fun onStationSelected(station: Startup.Station, transitionPairProvider: TransitionPairsProvider?) {
        contentBeltListCallback?.onStationSelected(station, transitionPairProvider)
    }

    override fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature) {
        contentBeltListCallback?.onWebItemSelected(link, feature)
    }

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
        contentBeltListCallback?.onYouTubeItemSelected(youTubeItem)
    }

    override fun seeMore(feature: Startup.Station.Feature) {
        contentBeltListCallback?.seeMore(feature)
    }

    override fun shareTrack(track: TrackType) {
        contentBeltListCallback?.shareTrack(track)
    }

    override fun showInExternalBrowser(url: String) {
        contentBeltListCallback?.showInExternalBrowser(url)
    }

    override fun text(telephone: PhoneIntentSender) {
        contentBeltListCallback?.text(telephone)
    }

    /**
     * The layout manager state is saved first because dispatching inserts, removes and moves can
     * shift the scroll position. Restoring it afterwards puts the user back where they were.
     */
    fun updateList(newList: List<Startup.Station.Feature>) {
        val layoutManager = recyclerView?.layoutManager
        val bundle = layoutManager?.onSaveInstanceState()
        // The callback is built with the new list first and the current list second.
        val diffResult =
            DiffUtil.calculateDiff(FeatureDiffCallback(newList, features))
        // Must be assigned before dispatchUpdatesTo, because the notifications make the
        // RecyclerView call getItemCount and onBindViewHolder, which read features. For example,
        // going from 3 to 5 features, the two inserted rows are bound from the new list.
        features = newList
        diffResult.dispatchUpdatesTo(this)
        recyclerView?.layoutManager?.onRestoreInstanceState(bundle)
    }

    /**
     * Fixes the view model type of every holder to ContentBeltVM, so onBindViewHolder can hand any
     * holder the same view model.
     */
    abstract class BaseViewHolder(
        view: View
    ) : AdapterResources.BaseViewHolder<ContentBeltViewModel>(view)

    class ThemeOneViewHolder(
        val binding: HomeContentBeltThemeOneBinding
    ) : BaseViewHolder(binding.root) {

        /**
         * Only delegates to the base holder cleanup.
         */
        override fun cleanUp() {
            super.cleanUp()
        }

        /**
         * The base class receives the view model first, then the binding gets it so layout
         * expressions can read it.
         */
        override fun setViewModel(viewModel: ContentBeltViewModel) {
            super.setViewModel(viewModel)
            binding.viewModel = viewModel
        }
    }

    class ThemeThreeViewHolder(
        val binding: HomeContentBeltThemeThreeBinding
    ) : BaseViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
        }

        /**
         * Same wiring as the theme one holder, for the theme three binding that advert rows also
         * use.
         */
        override fun setViewModel(viewModel: ContentBeltViewModel) {
            super.setViewModel(viewModel)
            binding.viewModel = viewModel
        }
    }

    class ThemeTwoViewHolder(
        val binding: HomeContentBeltThemeTwoBinding
    ) : BaseViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
        }

        /**
         * Same wiring as the other holders, for the theme two binding.
         */
        override fun setViewModel(viewModel: ContentBeltViewModel) {
            super.setViewModel(viewModel)
            binding.viewModel = viewModel
        }
    }

    /**
     * The ordinals are the integer view types. getItemViewType and onCreateViewHolder both compare
     * against this enum, so the two stay consistent if entries are reordered.
     */
    enum class ViewType {
        CONTENT_ITEM_BELT,
        CONTENT_ADVERT_BELT
    }

}
