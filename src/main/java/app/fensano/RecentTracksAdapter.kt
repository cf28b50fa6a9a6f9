/*
 * Shows the most recent tracks in a RecyclerView, capped at maxSize rows (five by default). Each
 * row uses one of three data-bound layouts chosen by theme and is bound to a TrackItemViewModel
 * from recyclerViewAdapterAIMViewModelLazy. The adapter sets itself as each view model's view, so
 * option taps come back to onOptionSelected. That method builds banner content and a list of
 * actions and hands both to the callback as a bottom action sheet. List changes go through
 * updateList, which diffs with TrackDiffCallback under the same cap.
 */
package app.fensano

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.adapters.CappedAdapter as BaseAppAdapter
import app.databinding2.HomeContentBeltTrackItemViewThemeOneBinding
import app.databinding2.HomeContentBeltTrackItemViewThemeThreeBinding
import app.databinding2.HomeContentBeltTrackItemViewThemeTwoBinding
import app.logging3.warning
import app.resources4.DrawableIds2 as DrawableIds
import app.resources4.LayoutIds
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM as TrackItemViewModel
import app.binding.adapters.AdapterResources.BaseViewHolder
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.view.view.OptionType
import ui.window.isDestroyedActivity

/**
 * An adapter for a recycler view to support [NowPlaying] objects
 */
class RecentTracksAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    var tracks: List<NowPlaying>,
    val feature: Startup.Station.Feature,
    var callback: TracksAdapterCallback?,
    private val maxSize: Int = 5
) : BaseAppAdapter<RecentTracksAdapter.BaseTrackViewHolder>(), TrackItemViewModel.TrackItemView {

    /**
     * Releases the host references. Action lambdas that are already built read callback only when
     * tapped, so after this they do nothing. Holders created after this get a null lifecycle owner
     * on their binding.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    /**
     * Caps the row count: 8 tracks with maxSize 5 gives 5 rows, and 3 tracks gives 3.
     * TrackDiffCallback applies the same cap, so dispatched diffs line up with this count.
     */
    override fun getItemCount() = when (tracks.size >= maxSize) {
        true -> maxSize
        else -> tracks.size
    }

    override fun onOptionSelected(type: OptionType, track: TrackType) {

        // With no callback there is nowhere to show the sheet, so the tap is ignored.
        val cb = callback ?: return

        // The banner gets the track's image URL plus the default track feature image as both a URL
        // and a resource. A null title or artist becomes an empty string.
        cb.displayBottomActionSheet(
            BannerContent(
                track.imageUrl,
                TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK),
                TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK),
                track.title ?: "",
                track.artist ?: ""
            ),
            mutableListOf<BannerAction>().apply {

                // Tracks of type "spot" get one action per supported link, and every other type
                // gets a single share action. A "spot" track with null links, or only UNKNOWN
                // links, ends up with an empty action list.
                when (track.type) {
                    "spot" -> {
                        track.links?.let { links ->
                            links.forEach { link ->
                                when (link.type) {

                                    // Each lambda runs later, on tap, and reads callback at that
                                    // moment rather than the cb captured above.
                                    TrackType.LinkType.TEL -> add(
                                        BannerAction(
                                            DrawableIds.aim_button_phone,
                                            link.description ?: "",
                                            OptionType.CALL_US
                                        ) {
                                            // A null url is parsed as an empty string. Any
                                            // exception from parsing or from the callback is
                                            // logged instead of escaping the tap handler.
                                            try {
                                                val uri = Uri.parse(link.url ?: "")
                                                callback?.call(PhoneIntentSender(uri))
                                            } catch (e: Exception) {
                                                warning(this@RecentTracksAdapter, e, "Error invoking dialer")
                                            }
                                        }
                                    )

                                    // SMS links use the same PhoneIntentSender wrapper as calls
                                    // but go to callback.text.
                                    TrackType.LinkType.SMS -> add(
                                        BannerAction(
                                            DrawableIds.aim_button_sms,
                                            link.description ?: "",
                                            OptionType.TEXT_US
                                        ) {
                                            try {
                                                val uri = Uri.parse(link.url ?: "")
                                                callback?.text(PhoneIntentSender(uri))
                                            } catch (e: Exception) {
                                                warning(this@RecentTracksAdapter, e, "Error invoking messaging app")
                                            }
                                        }
                                    )

                                    // Email links are wrapped in a ShareIntentSender rather than a
                                    // PhoneIntentSender.
                                    TrackType.LinkType.EMAIL -> add(
                                        BannerAction(
                                            DrawableIds.aim_button_email,
                                            link.description ?: "",
                                            OptionType.EMAIL_US
                                        ) {
                                            try {
                                                val uri = Uri.parse(link.url ?: "")
                                                callback?.email(ShareIntentSender(uri))
                                            } catch (e: Exception) {
                                                warning(this@RecentTracksAdapter, e, "Error sending email")
                                            }
                                        }
                                    )

                                    // Web links pass the raw url string through unparsed, with no
                                    // try block around the call.
                                    TrackType.LinkType.WEB -> add(
                                        BannerAction(
                                            DrawableIds.aim_button_web,
                                            link.description ?: "",
                                            OptionType.OPEN_LINK_EXTERNAL
                                        ) { callback?.showInExternalBrowser(link.url ?: "") }
                                    )

                                    // UNKNOWN links add no entry to the action list.
                                    TrackType.LinkType.UNKNOWN -> {
                                        // Not supported
                                    }

                                }
                            }
                        }
                    }

                    else -> {
                        // The share label falls back to an empty string when the localized string
                        // is null.
                        add(
                            BannerAction(
                                DrawableIds.home_button_share_android,
                                strings.options_menu_share ?: "",
                                OptionType.SHARE
                            ) { callback?.shareTrack(track) }
                        )
                    }
                }
            }
        )
    }

    /**
     * The qualified super call selects the TrackItemView implementation of bindData.
     */
    override fun bindData(vm: TrackItemViewModel) {
        super<TrackItemViewModel.TrackItemView>.bindData(vm)
    }

    fun updateList(newList: List<NowPlaying>) {
        // The diff is computed before tracks is replaced, because the callback needs both lists;
        // the new list comes first, matching TrackDiffCallback's constructor order. Updates are
        // dispatched after the assignment so that rebinding reads the new list.
        val result = DiffUtil.calculateDiff(TrackDiffCallback(newList, tracks, maxSize))
        tracks = newList
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: BaseTrackViewHolder, position: Int) {
        // Position is always below getItemCount, so at most maxSize - 1 even when tracks is
        // longer.
        val track = tracks[position]
        val vm = recyclerViewAdapterAIMViewModelLazy(this, TrackItemViewModel::class)
        // Registering the adapter as the view routes this row's option taps to onOptionSelected.
        vm.view = this
        // The same track fills both the second and third arguments of init.
        vm.init(theme, track, track, position)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTrackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // THEME_TWO and THEME_THREE get their own layouts, and every other theme falls back to the
        // theme-one layout. Each binding receives the adapter's current lifecycleOwner.
        return when (theme) {

            Startup.LayoutType.THEME_TWO -> ThemeTwoViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.home_content_belt_track_item_view_theme_two,
                    parent,
                    false
                ) as HomeContentBeltTrackItemViewThemeTwoBinding
            ).apply { binding.lifecycleOwner = this@RecentTracksAdapter.lifecycleOwner }

            Startup.LayoutType.THEME_THREE -> ThemeThreeViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.home_content_belt_track_item_view_theme_three,
                    parent,
                    false
                ) as HomeContentBeltTrackItemViewThemeThreeBinding
            ).apply { binding.lifecycleOwner = this@RecentTracksAdapter.lifecycleOwner }

            else -> ThemeOneViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.home_content_belt_track_item_view_theme_one,
                    parent,
                    false
                ) as HomeContentBeltTrackItemViewThemeOneBinding
            ).apply { binding.lifecycleOwner = this@RecentTracksAdapter.lifecycleOwner }
        }
    }

    /**
     * Common holder type shared by the three theme holders, typed to TrackItemViewModel so
     * onBindViewHolder can bind any of them alike.
     */
    abstract class BaseTrackViewHolder(view: View) : BaseViewHolder<TrackItemViewModel>(view)

    /*
        ---------------------------------------------------------------------------------------------------
        View Holders
        ---------------------------------------------------------------------------------------------------
     */

    class ThemeOneViewHolder(val binding: HomeContentBeltTrackItemViewThemeOneBinding) :
        BaseTrackViewHolder(binding.root) {

        /**
         * Cancels any Glide load on the art image. This is skipped when the activity is destroyed,
         * because Glide.with rejects a destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {
                if (!isDestroyedActivity(it)) Glide.with(it).clear(binding.imgVwArt)
            }
        }

        /**
         * The base class receives the view model first, then the layout variable is set so data
         * binding renders it.
         */
        override fun setViewModel(vm: TrackItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * Same behaviour as ThemeOneViewHolder, bound to the theme-two layout.
     */
    class ThemeTwoViewHolder(val binding: HomeContentBeltTrackItemViewThemeTwoBinding) : BaseTrackViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {
                if (!isDestroyedActivity(it)) Glide.with(it).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: TrackItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * Same behaviour as ThemeOneViewHolder, bound to the theme-three layout.
     */
    class ThemeThreeViewHolder(val binding: HomeContentBeltTrackItemViewThemeThreeBinding) :
        BaseTrackViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {
                if (!isDestroyedActivity(it)) Glide.with(it).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: TrackItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /*
        ---------------------------------------------------------------------------------------------------
        Callbacks/Interfaces
        ---------------------------------------------------------------------------------------------------
     */

    interface TracksAdapterCallback {
        /**
         * Receives the banner and its actions, each of which calls back into one of the methods
         * below when tapped.
         */
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)
        fun call(telephone: PhoneIntentSender)
        fun text(telephone: PhoneIntentSender)
        fun email(email: ShareIntentSender)
        fun showInExternalBrowser(url: String)
        fun shareTrack(track: TrackType)
    }

}
