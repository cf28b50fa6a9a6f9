/*
 * Shows at most maxSize tracks in a home content belt, using one of three data-binding item
 * layouts picked by theme. Each bind gets a ContentBeltTrackItemVM, makes this adapter its
 * TrackItemView, and initialises it with the theme, track and position. onOptionSelected builds
 * the action-sheet header and actions for a track and hands them to TrackCallback. updateList
 * diffs the incoming list against the current one before swapping it in. cleanUp drops the
 * callback, context and lifecycle owner, after which option clicks do nothing.
 */
package com.renvolia.templateapp.view.adapter.home.contentbelt.items.tracks

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import ui.window.isDestroyedActivity
import app.adapters.CappedAdapter as ItemAdapter
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import app.binding.adapters.AdapterResources.BaseViewHolder as AIMViewHolder
import app.resources4.DrawableIds2 as Drawables
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.tracks.ContentBeltTrackItemVM
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.databinding2.HomeContentBeltTrackItemViewThemeOneBinding as ThemeOneItemBinding
import app.databinding2.HomeContentBeltTrackItemViewThemeThreeBinding as ThemeThreeItemBinding
import app.databinding2.HomeContentBeltTrackItemViewThemeTwoBinding as ThemeTwoItemBinding
import app.logging3.Logger
import app.fensano.TrackDiffCallback

/**
 * Holds the full track list but shows only its first maxSize entries, 5 unless given.
 */
class TracksAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    var tracks: List<NowPlaying>,
    val feature: Startup.Station.Feature,
    var callback: TrackCallback?,
    private val maxSize: Int = 5
) : ItemAdapter<TracksAdapter.TrackViewHolder>(), ContentBeltTrackItemVM.TrackItemView {


    // MVVM -----------------------------------------------------------------------------------------------------------------------------------

    abstract class TrackViewHolder(view: View) : AIMViewHolder<ContentBeltTrackItemVM>(view)

    /**
     * The three holders differ only in binding type; each rebinds the view model and clears its
     * artwork load on cleanup.
     */
    class ThemeOneViewHolder(val binding: ThemeOneItemBinding) : TrackViewHolder(binding.root) {

        /**
         * The Glide clear is skipped when the context's activity is destroyed, because Glide.with
         * throws for a destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {
                if (!isDestroyedActivity(it)) Glide.with(it).clear(binding.imgVwArt)
            }
        }

        /**
         * The base holder is set first, then the binding gets the same view model so layout
         * expressions read it.
         */
        override fun setViewModel(vm: ContentBeltTrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    /**
     * Same as ThemeOneViewHolder, for the second theme's binding.
     */
    class ThemeTwoViewHolder(val binding: ThemeTwoItemBinding) : TrackViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {
                if (!isDestroyedActivity(it)) Glide.with(it).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: ContentBeltTrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    /**
     * Same as ThemeOneViewHolder, for the third theme's binding.
     */
    class ThemeThreeViewHolder(val binding: ThemeThreeItemBinding) : TrackViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let {
                if (!isDestroyedActivity(it)) Glide.with(it).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: ContentBeltTrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    // adapter ---------------------------------------------------------------------------------------------------------------------------------

    interface TrackCallback {
        /**
         * Receives the header and the actions built in onOptionSelected; the other methods are
         * invoked when one of those actions is tapped.
         */
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        fun shareTrack(track: TrackType)
        fun showInExternalBrowser(url: String)
        fun call(telephone: PhoneNumber)
        fun text(telephone: PhoneNumber)
        fun email(email: EmailAddress)
    }

    /**
     * Caps the count, so 8 tracks with maxSize 5 gives 5, and 3 tracks gives 3.
     */
    override fun getItemCount(): Int =
        if (tracks.size < maxSize) tracks.size
        else maxSize

    // | -- click actions
    override fun onOptionSelected(type: OptionType, track: TrackType) {

        // With no callback, for example after cleanUp, nothing is built or shown. Null track title
        // or artist become empty strings in the header, and the default track image is passed
        // alongside the track's own image URL.
        callback?.apply {

            // | - create metadata
            val metadata: ActionSheetMetadata = ActionSheetMetadata(
                track.imageUrl,
                TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK),
                TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK),
                track.title ?: "",
                track.artist ?: ""
            )

            // | - populate actions
            val actions: MutableList<ActionSheetAction> = mutableListOf()

            // A track whose type is not "spot" gets one share action. A "spot" track gets one
            // action per WEB, TEL, SMS or EMAIL link, and links of other types are skipped. If
            // links is null the sheet is still shown with no actions. Each action reads callback
            // when tapped, so taps after cleanUp are ignored.
            if (track.type != "spot") actions.add(
                ActionSheetAction(
                    Drawables.home_button_share_android,
                    strings.options_menu_share ?: "",
                    OptionType.SHARE
                ) { callback?.shareTrack(track) }
            ) else track.links?.forEach { link ->
                when (link.type) {
                    // A null link description shows as an empty label.
                    TrackType.LinkType.WEB -> actions.add(
                        ActionSheetAction(
                            Drawables.aim_button_web, link.description
                                ?: "", OptionType.OPEN_LINK_EXTERNAL
                        ) {
                            // A null URL is passed on as an empty string, not skipped.
                            callback?.showInExternalBrowser(link.url ?: "")
                        }
                    )
                    TrackType.LinkType.TEL -> actions.add(
                        ActionSheetAction(
                            Drawables.aim_button_phone,
                            link.description ?: "",
                            OptionType.CALL_US
                        ) {
                            // Any exception from parsing the link or from the callback is logged
                            // as a warning and swallowed, so a bad tel link cannot crash the tap
                            // handler.
                            try {

                                callback?.call(PhoneNumber(Uri.parse(link.url ?: "")))

                            } catch (e: Exception) {
                                Logger.w(this@TracksAdapter, e, "Error invoking dialer")
                            }
                        }
                    )
                    TrackType.LinkType.SMS -> actions.add(
                        ActionSheetAction(
                            Drawables.aim_button_sms,
                            link.description ?: "",
                            OptionType.TEXT_US
                        ) {
                            try {

                                // Same handling as the call action, for SMS links.
                                callback?.text(PhoneNumber(Uri.parse(link.url ?: "")))

                            } catch (e: Exception) {
                                Logger.w(
                                    this@TracksAdapter,
                                    e,
                                    "Error invoking messaging app"
                                )
                            }
                        }
                    )
                    TrackType.LinkType.EMAIL -> actions.add(
                        ActionSheetAction(
                            Drawables.aim_button_email,
                            link.description ?: "",
                            OptionType.EMAIL_US
                        ) {
                            try {

                                // Same handling as the call action, for email links.
                                callback?.email(EmailAddress(Uri.parse(link.url ?: "")))

                            } catch (e: Exception) {
                                Logger.w(this@TracksAdapter, e, "Error sending email")
                            }
                        }
                    )
                    else -> {
                    }
                }
            }

            // | - display options to user
            displayBottomActionSheet(metadata, actions)

        }
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        // Position comes from RecyclerView and stays below getItemCount, so only the first maxSize
        // tracks are ever read.
        val track: NowPlaying = tracks[position]
        holder.apply {
            // The view model is fully set up inside apply before it is handed to the holder, so
            // the binding never sees an uninitialised view model.
            setViewModel(
                recyclerViewAdapterAIMViewModelLazy(
                    this@TracksAdapter,
                    ContentBeltTrackItemVM::class
                ).apply {
                    setView(this@TracksAdapter)
                    // The same NowPlaying is passed as both of init's track arguments.
                    init(theme, track, track, position)
                }
            )
        }
    }

    /**
     * viewType is ignored: the layout depends only on theme. THEME_THREE and THEME_TWO get their
     * own layouts, and every other theme falls back to theme one. Inflating with attachToRoot
     * false lets RecyclerView attach the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val context: Context = parent.context
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> {
                val binding: ThemeThreeItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    Layout.home_content_belt_track_item_view_theme_three,
                    parent,
                    false
                )
                // This owner lets LiveData in the binding update the row. It may be null after
                // cleanUp.
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(binding)
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding: ThemeTwoItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    Layout.home_content_belt_track_item_view_theme_two,
                    parent,
                    false
                )
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(binding)
            }
            else -> {
                val binding: ThemeOneItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    Layout.home_content_belt_track_item_view_theme_one,
                    parent,
                    false
                )
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }
    }

    // | -- update
    fun updateList(newList: List<NowPlaying>) {
        // The diff compares newList against the current tracks, capped at maxSize. tracks must be
        // replaced before dispatchUpdatesTo, so that the count and binds caused by the
        // notifications read the new list. For example, 8 old and 8 new tracks are compared only
        // over their first 5.
        DiffUtil.calculateDiff(TrackDiffCallback(newList, tracks, maxSize)).apply {
            tracks = newList
            dispatchUpdatesTo(this@TracksAdapter)
        }
    }

    /**
     * Only the external references are dropped; tracks stays as it is. Later option clicks are
     * no-ops, and holders created after this get a null lifecycle owner.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

}
