/*
 * Feeds a RecyclerView with track rows and, when the feature carries an MPU advert, inserts advert
 * placeholder items among the tracks. The constructor and updateList both pass the incoming list
 * through insertAdverts, so every position the adapter uses refers to that combined list.
 * getItemViewType and getSpanSize then tell placeholders from real tracks, and onCreateViewHolder
 * picks the row layout from the theme. onBindViewHolder gives each row a TrackItemVM that reports
 * back here through onOptionSelected, which builds the action sheet entries whose lambdas call the
 * Callback. After cleanUp, bindings created later get a null lifecycle owner and option taps do
 * nothing.
 */
package com.renvolia.templateapp.view.adapter.tracks

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import app.binding.adapters.AdapterResources
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages.Language
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.Advert
import com.renvolia.templateapp.core.startup.Startup.AdvertType
import com.renvolia.templateapp.core.startup.Startup.FeatureType
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TrackType.LinkType
import app.databinding2.TrackItemViewAdvertBinding
import app.databinding2.TrackItemViewThemeOneBinding
import app.databinding2.ItemDataBindingBase as TrackItemViewThemeThreeBinding
import app.databinding2.TrackItemViewThemeTwoBinding
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.logging3.Logger
import ui.window.isDestroyedActivity
import ui.tracklist.TrackDiffCallback

/**
 * context, lifecycleOwner and callback are vars so that cleanUp can null them. The other
 * constructor values stay fixed for the adapter's lifetime.
 */
class TracksAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: LayoutType,
    val strings: Language.Strings,
    tracks: List<NowPlaying>,
    val feature: Feature,
    var callback: Callback?
) : AdapterResources.BaseAdapter<TracksAdapter.TrackViewHolder>(),
    TrackItemVM.TrackItemView {
    companion object {
        /**
         * View type codes returned by getItemViewType. AD_VIEW marks AdvertItem entries and
         * CONTENT_VIEW marks everything else.
         */
        const val AD_VIEW = 1
        const val CONTENT_VIEW = 2
    }

    /**
     * Holds the list after advert insertion, so its size and indices can differ from the list the
     * caller passed in. updateList is the path that re-inserts adverts and dispatches a diff.
     */
    var tracks: List<NowPlaying> = tracks
    private var advert: Advert? = null

    init {
        // Stays null when the feature has no MPU advert. In that case no placeholders are ever
        // inserted, here or in updateList.
        advert = feature.getAdvertByType(AdvertType.MPU)
        advert?.let {
            if (it.type == AdvertType.MPU) {
                this.tracks = insertAdverts(this.tracks, it)
            }
        }
    }

    /**
     * Builds a new list rather than changing items. Each placeholder goes just before the item
     * whose original index qualifies. Example for theme one with interval 3 and seven items i0 to
     * i6: indices 3 and 6 qualify, giving i0,i1,i2,A,i3,i4,i5,A,i6, which is nine entries.
     */
    private fun insertAdverts(
        items: List<NowPlaying>,
        advert: Advert
    ): List<NowPlaying> {
        // An empty input yields an empty list, so no placeholder is ever added without a following
        // track.
        if (items.isEmpty()) return ArrayList<NowPlaying>()
        return arrayListOf<NowPlaying>().apply {
            items.forEachIndexed { index, item ->
                if (isAdvertPosition(index, advert.placementIntervalAsInt())) {
                    add(AdvertItem().apply {
                        // Advert placeholders carry their index as title
                        title = index.toString()
                        artist = "Advert"
                    })
                }
                add(item)
            }
        }
    }

    /**
     * Decides from the index in the input list, not from the position in the output list. It takes
     * the interval from placementIntervalAsInt on every call.
     */
    private fun isAdvertPosition(
        position: Int,
        placementInterval: Int
    ): Boolean {
        // Index 0 never gets an advert, and an interval of zero or less turns adverts off
        // entirely.
        if (position <= 0 || placementInterval <= 0) return false
        return when (theme) {
            // Themes two and three count positions in pairs of items
            LayoutType.THEME_TWO, LayoutType.THEME_THREE ->
                position % 2 == 0 && position / 2 > 0 && ((position / 2) % placementInterval == 0)
            else -> position % placementInterval == 0
        }
    }

    /**
     * Implemented by the host screen. The adapter only calls it from action sheet lambdas and from
     * onOptionSelected.
     */
    interface Callback {
        fun call(telephone: PhoneNumber)
        fun displayBottomActionSheet(
            actionSheetMetadata: ActionSheetMetadata,
            actions: List<ActionSheetAction>
        )

        fun email(email: EmailAddress)
        fun shareTrack(track: TrackType)
        fun showInExternalBrowser(url: String)
        fun text(telephone: PhoneNumber)
    }

    /**
     * Drops the references that could outlive the screen. callback is read with ?. wherever it is
     * used, so later taps become no-ops.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount() = tracks.size

    override fun getItemViewType(position: Int) =
        when (tracks[position]) {
            is AdvertItem -> AD_VIEW
            else -> CONTENT_VIEW
        }

    /**
     * Adverts take two span units so they fill a whole two-column row, and tracks take one. The
     * index must be valid for tracks, the same as for getItemViewType.
     */
    fun getSpanSize(position: Int) =
        when(tracks[position]) {
            is AdvertItem -> 2
            else -> 1
        }

    /**
     * Does nothing when callback is null. The header falls back to the default track image when
     * track.imageUrl does not resolve, and null title or artist become empty text.
     */
    override fun onOptionSelected(type: OptionType, track: TrackType) {
        callback?.let {
            val metadata = ActionSheetMetadata(
                track.imageUrl,
                TemplateAppCore.getDefaultFeatureImage(FeatureType.TRACK),
                TemplateAppCore.getDefaultFeatureImageRes(FeatureType.TRACK),
                track.title ?: "",
                track.artist ?: ""
            )

            val actions = ArrayList<ActionSheetAction>()
            // For a "spot" track, each WEB, TEL, SMS or EMAIL link adds one action and other link
            // types are skipped. Null links still open a sheet, just with no actions. Any other
            // track type gets a single share action.
            when (track.type) {
                "spot" -> {
                    track.links?.forEach { link ->
                        when (link.type) {
                            LinkType.WEB -> actions.add(
                                ActionSheetAction(
                                    R.drawable.aim_button_web,
                                    link.description ?: "",
                                    OptionType.OPEN_LINK_EXTERNAL
                                ) {
                                    // Each lambda reads callback when the action is tapped, not
                                    // when the sheet is built. An action tapped after cleanUp
                                    // therefore does nothing.
                                    callback?.showInExternalBrowser(link.url ?: "")
                                }
                            )

                            LinkType.TEL -> actions.add(
                                ActionSheetAction(
                                    R.drawable.aim_button_phone,
                                    link.description ?: "",
                                    OptionType.CALL_US
                                ) {
                                    // A failure from Uri.parse or from building the PhoneNumber is
                                    // caught and logged as a warning, so it never leaves the
                                    // action lambda. The SMS and email branches follow the same
                                    // pattern.
                                    try {
                                        val uri = Uri.parse(link.url ?: "")
                                        callback?.call(PhoneNumber(uri))
                                    } catch (e: Exception) {
                                        Logger.w(this, e, "Error invoking dialer")
                                    }
                                }
                            )

                            LinkType.SMS -> actions.add(
                                ActionSheetAction(
                                    R.drawable.aim_button_sms,
                                    link.description ?: "",
                                    OptionType.TEXT_US
                                ) {
                                    try {
                                        val uri = Uri.parse(link.url ?: "")
                                        callback?.text(PhoneNumber(uri))
                                    } catch (e: Exception) {
                                        Logger.w(this, e, "Error invoking messaging app")
                                    }
                                }
                            )

                            LinkType.EMAIL -> actions.add(
                                ActionSheetAction(
                                    R.drawable.aim_button_email,
                                    link.description ?: "",
                                    OptionType.EMAIL_US
                                ) {
                                    try {
                                        val uri = Uri.parse(link.url ?: "")
                                        callback?.email(EmailAddress(uri))
                                    } catch (e: Exception) {
                                        Logger.w(this, e, "Error sending email")
                                    }
                                }
                            )

                            else -> Unit
                        }
                    }
                }
                else -> {
                    actions.add(
                        ActionSheetAction(
                            R.drawable.home_button_share_android,
                            strings.options_menu_share ?: "",
                            OptionType.SHARE
                        ) { callback?.shareTrack(track) }
                    )
                }
            }

            // Uses the callback captured at entry. The sheet is therefore shown even if cleanUp
            // runs while the actions are being built.
            it.displayBottomActionSheet(metadata, actions)
        }
    }

    /**
     * Fetches a TrackItemVM for every bind and wires it back to this adapter. The advert and
     * position are passed along, so the view model also handles placeholder rows.
     */
    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = tracks[position]
        val vm = recyclerViewAdapterAIMViewModelLazy(this, TrackItemVM::class)
        vm.let {
            it.view = this
            it.init(theme, track, track, advert, position)
            holder.setViewModel(it)
        }
    }

    /**
     * The view type decides first, so advert rows use the advert layout whatever the theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            AD_VIEW -> {
                val binding: TrackItemViewAdvertBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.track_item_view_advert,
                        parent,
                        false
                    )
                // Becomes null if this runs after cleanUp, and then the binding does not observe
                // LiveData.
                binding.lifecycleOwner = lifecycleOwner
                AdvertViewHolder(binding)
            }
            else -> {
                // Any theme other than THEME_TWO or THEME_THREE falls through to the theme one
                // layout.
                when (theme) {
                    LayoutType.THEME_THREE -> {
                        val binding: TrackItemViewThemeThreeBinding =
                            DataBindingUtil.inflate(
                                inflater,
                                R.layout.track_item_view_theme_three,
                                parent,
                                false
                            )
                        binding.lifecycleOwner = lifecycleOwner
                        ThemeThreeViewHolder(binding)
                    }
                    LayoutType.THEME_TWO -> {
                        val binding: TrackItemViewThemeTwoBinding =
                            DataBindingUtil.inflate(
                                inflater,
                                R.layout.track_item_view_theme_two,
                                parent,
                                false
                            )
                        binding.lifecycleOwner = lifecycleOwner
                        ThemeTwoViewHolder(binding)
                    }
                    else -> {
                        val binding: TrackItemViewThemeOneBinding =
                            DataBindingUtil.inflate(
                                inflater,
                                R.layout.track_item_view_theme_one,
                                parent,
                                false
                            )
                        binding.lifecycleOwner = lifecycleOwner
                        ThemeOneViewHolder(binding)
                    }
                }
            }
        }
    }

    /**
     * Inserts adverts into the new list before diffing, so the placeholders take part in the
     * comparison with the current tracks.
     */
    fun updateList(newList: List<NowPlaying>) {
        var adjustedList = newList
        advert?.let {
            if (it.type == AdvertType.MPU) {
                adjustedList = insertAdverts(newList, it)
            }
        }
        val diffUtil = TrackDiffCallback(adjustedList, tracks)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        // tracks must be replaced before dispatchUpdatesTo. Otherwise the binds triggered by the
        // dispatched changes would read the old list and its positions.
        tracks = adjustedList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * A marker subclass. View type and span size come from an instance check, and the inserted
     * title and artist are only filled in for the view model.
     */
    class AdvertItem : NowPlaying()

    /**
     * Has no image of its own to clear, so cleanUp only defers to the base holder.
     */
    internal class AdvertViewHolder(val binding: TrackItemViewAdvertBinding) :
        TrackViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * The common base type the adapter binds against. Each subclass also stores the view model in
     * its own binding.
     */
    abstract class TrackViewHolder(view: View) : AdapterResources.BaseViewHolder<TrackItemVM>(view)

    internal class ThemeOneViewHolder(val binding: TrackItemViewThemeOneBinding) :
        TrackViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            // Skips clearing when the activity is destroyed, because Glide refuses to start a
            // request for a destroyed activity. The theme two and three holders repeat this guard.
            if (!isDestroyedActivity(binding.root.context)) {
                Glide.with(binding.root.context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            // Setting the binding's view model is what fills the row. super.setViewModel runs
            // first so the base holder keeps its own reference.
            binding.viewModel = vm
        }
    }

    internal class ThemeThreeViewHolder(val binding: TrackItemViewThemeThreeBinding) :
        TrackViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            if (!isDestroyedActivity(binding.root.context)) {
                Glide.with(binding.root.context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    internal class ThemeTwoViewHolder(val binding: TrackItemViewThemeTwoBinding) :
        TrackViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            if (!isDestroyedActivity(binding.root.context)) {
                Glide.with(binding.root.context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
