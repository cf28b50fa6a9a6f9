package ui.tracklist

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.adapters.AdapterResources
import app.databinding2.TrackItemViewAdvertBinding
import app.databinding2.TrackItemViewThemeOneBinding
import app.databinding2.ItemDataBindingBase as TrackItemViewThemeThreeBinding
import app.databinding2.TrackItemViewThemeTwoBinding
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM as AdvertViewModel
import app.logging3.warning
import app.resources4.DrawableIds2 as DrawableIds
import app.resources4.LayoutIds
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.view.view.OptionType
import ui.window.isDestroyedActivity

/**
 * [BaseAdapter] for [BaseTrackViewHolder]
 * @param context the current context
 * @param lifecycleOwner the current lifecycle owner
 * @param theme the layout type of the view
 * @param strings the current language strings
 * @param tracks the List of tracks
 * @param feature the current feature
 * @param callback the track item listener callback
 */
class TracksAdapter(
        var context: Context?,
        var lifecycleOwner: LifecycleOwner?,
        val theme: Startup.LayoutType,
        val strings: Languages.Language.Strings,
        var tracks: List<NowPlaying>,
        val feature: Startup.Station.Feature,
        var callback: TrackItemListener?
) : AdapterResources.BaseAdapter<TracksAdapter.BaseTrackViewHolder>(), AdvertViewModel.TrackItemView {

    // advert view types
    companion object {
        /**
         * Values only need to be distinct; getItemViewType returns them and onCreateViewHolder
         * branches on AD_VIEW, so every other value gets a theme layout.
         */
        const val AD_VIEW = 1
        const val CONTENT_VIEW = 2
    }

    /**
     * Interface definition for callbacks
     */
    interface TrackItemListener {
        /**
         * Display the bottom action sheet
         * @param metadata the [BannerContent]
         * @param actions the list of [BannerAction]s
         */
        fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)

        /**
         * Show a url in a browser
         * @param url the url to display
         */
        fun showInExternalBrowser(url: String)

        /**
         * Call the specified number
         * @param telephone the [PhoneIntentSender] to call
         */
        fun call(telephone: PhoneIntentSender)

        /**
         * Send sms text message
         * @param telephone the [PhoneIntentSender] to sms
         */
        fun text(telephone: PhoneIntentSender)

        /**
         * Send an email
         * @param email the [ShareIntentSender] to email
         */
        fun email(email: ShareIntentSender)

        /**
         * Share the specified track item
         * @param track the [TrackType] to share
         */
        fun shareTrack(track: TrackType)
    }

    /**
     * Base view holder class for track objects
     * @param view the layout [View]
     */
    abstract class BaseTrackViewHolder(view: View) : AdapterResources.BaseViewHolder<AdvertViewModel>(view)

    /**
     * View holder for theme three views
     * @param binding the [TrackItemViewThemeThreeBinding]
     */
    class ThemeThreeViewHolder(val binding: TrackItemViewThemeThreeBinding) : BaseTrackViewHolder(binding.root) {

        /**
         * Glide.with throws on a destroyed activity, so the image request is only cleared while
         * the hosting activity is alive.
         */
        override fun cleanUp() {
            super.cleanUp()
            // cleanup the layout
            binding.root.context!!.let { context ->
                // only remove the image if the activity is still active
                if (!isDestroyedActivity(context)) {
                    // cleanup images to help with memory leaks
                    com.bumptech.glide.Glide.with(context).clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: AdvertViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * View holder for theme two views
     * @param binding the [TrackItemViewThemeTwoBinding]
     */
    class ThemeTwoViewHolder(val binding: TrackItemViewThemeTwoBinding) : BaseTrackViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            // cleanup the layout
            binding.root.context!!.let { context ->
                // only remove the image if the activity is still active
                if (!isDestroyedActivity(context)) {
                    // cleanup images to help with memory leaks
                    com.bumptech.glide.Glide.with(context).clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: AdvertViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * View holder for theme one view
     * @param binding the [TrackItemViewThemeOneBinding]
     */
    class ThemeOneViewHolder(val binding: TrackItemViewThemeOneBinding) : BaseTrackViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            // cleanup the layout
            binding.root.context!!.let { context ->
                // only remove the image if the activity is still active
                if (!isDestroyedActivity(context)) {
                    // cleanup images to help with memory leaks
                    com.bumptech.glide.Glide.with(context).clear(binding.imgVwArt)
                }
            }
        }

        override fun setViewModel(vm: AdvertViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    /**
     * View holder for ad views
     * @param binding the ad view binding
     */
    class AdvertViewHolder(val binding: TrackItemViewAdvertBinding) : BaseTrackViewHolder(binding.root) {
        /**
         * Advert rows load no Glide image, so only the base cleanup runs.
         */
        override fun cleanUp() {
            super.cleanUp()
        }

        override fun setViewModel(vm: AdvertViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    // define ad menu item as a track item
    class AdvertItem : NowPlaying()

    /**
     * Set once in init and reused by updateList, so every later list gets the same ad placement
     * rule.
     */
    private var advert: Startup.Advert?

    init {
        // get the advert settings
        val adv = feature.getAdvertByType(Startup.AdvertType.MPU)
        /**
         * Adverts are only interleaved for MPU configs; the tracks passed in are replaced with the
         * list that includes AdvertItem rows.
         */
        if (adv != null && adv.type == Startup.AdvertType.MPU) {
            // add an adverts configuration to the layout
            val modifiedTracks = buildItemsWithAdverts(tracks, adv)
            tracks = modifiedTracks
        }
        // update the advert
        advert = adv
    }

    /**
     * Get the span size for the specified items position in the list
     * @param position the position in the list
     * @return if this is an advert in portrait mode then don't allow this to be any smaller than the grid span count of 2
     * Otherwise provide the value 1 for the span count
     */
    fun getSpanSize(position: Int): Int {
        // an ad takes up the whole row (span size 2 for portrait)
        val track = tracks[position]
        // Ads fill a whole row of the two-column grid; every track takes one column.
        return if (track is AdvertItem) 2 else 1
    }

    /**
     * Add adverts to the list of [NowPlaying] items
     * @param tracks the current list of [NowPlaying] (not the original list)
     * @param advert the [Startup.Advert] object that contains the advert's placement interval
     * @return a List of [NowPlaying] and [AdvertItem]s
     */
    private fun buildItemsWithAdverts(tracks: List<NowPlaying>, advert: Startup.Advert): List<NowPlaying> {
        // An empty list stays empty, so no advert row is ever shown without tracks.
        if (tracks.isEmpty()) return mutableListOf()

        // pos counts original tracks only, not inserted ads, so spacing is measured in tracks.
        var pos = 0
        val items = mutableListOf<NowPlaying>()
        tracks.forEach { item ->
            if (shouldInsertAdvert(pos, advert.placementIntervalAsInt())) {
                // add an ad item
                val adItem = AdvertItem()
                // The title holds the index of the track that follows the ad, e.g. "3" for an ad
                // placed before the fourth track.
                adItem.title = pos.toString()

                // just set it to something - the view type is decided by the item being an [AdvertItem]
                adItem.artist = "Advert"

                items.add(adItem)
            }
            // add the item being iterated
            items.add(item)
            // An ad is only ever inserted before a track, never after the last one.
            pos++
        }

        return items
    }

    /**
     * Not all features have the same theme type so we could have 1 ad to every 2 menu items in the list
     * @param pos the position in which to insert the ad
     * @param interval the advert placement interval
     * @return true if an advert should be inserted at [pos]
     */
    private fun shouldInsertAdvert(pos: Int, interval: Int): Boolean {
        return when {
            // pos 0 never gets an ad, so the list never starts with one; a zero or negative
            // interval turns ads off.
            pos <= 0 || interval <= 0 -> false // not a positive number or we don't have a place to put the ad
            // Themes two and three count pairs of tracks. With interval 2, ads go before positions
            // 4, 8, 12: pos must be even and pos / 2 a non-zero multiple of 2.
            theme === Startup.LayoutType.THEME_TWO || theme === Startup.LayoutType.THEME_THREE -> {
                // add ad relative to every other menu item. Remainder is zero and quotient is a multiple of the interval
                val quotient = pos / 2
                (pos % 2 == 0) && quotient != 0 && quotient % interval == 0
            }
            else -> pos % interval == 0
        }
    }

    /**
     * Drops the references to the host. onOptionSelected then returns early, and holders created
     * later get a null lifecycle owner.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int = tracks.size

    /**
     * Return the view type for the item in the adapters data set in the position
     * @param position the position to get the view type for
     * @return the view type of the menu item in the position of the adapters data set
     */
    override fun getItemViewType(position: Int): Int {
        val item = tracks[position]
        // Any AdvertItem is an ad row whatever its fields hold.
        return if (item is AdvertItem) AD_VIEW else CONTENT_VIEW
    }

    /**
     * Update the items in the list
     * @param newList the new list of tracks
     */
    fun updateList(newList: List<NowPlaying>) {
        // newList is taken as plain tracks; adverts are added here, so a list that already holds
        // AdvertItems would get more of them.
        val adv = advert
        // check the ad type and update the list with ads
        val updatedTracks = if (adv != null && adv.type == Startup.AdvertType.MPU) {
            buildItemsWithAdverts(newList, adv)
        } else {
            newList
        }

        // Calculate the difference between the old and new items for the tracks
        val diffResult = DiffUtil.calculateDiff(TrackDiffCallback(updatedTracks, this.tracks))
        // reassign the list
        this.tracks = updatedTracks
        // dispatch the change set to the adapter
        diffResult.dispatchUpdatesTo(this)
    }

    override fun bindData(viewModel: AdvertViewModel) {
        // re-bind the data
        super<AdvertViewModel.TrackItemView>.bindData(viewModel)
    }

    /**
     * Advert rows are bound the same way as tracks; the view model gets the position and the
     * advert config to tell them apart.
     */
    override fun onBindViewHolder(holder: BaseTrackViewHolder, position: Int) {
        val track = tracks[position]

        // create the view model
        val vm = recyclerViewAdapterAIMViewModelLazy(this, AdvertViewModel::class)
        // The adapter is the view, so option taps on a row come back to onOptionSelected.
        vm.setView(this)
        vm.init(theme, track, track, advert, position)
        holder.setViewModel(vm)
    }

    /**
     * Display the bottom action sheet of options for the [track] in the list
     * @param type the [OptionType] selected e.g. share
     * @param track the [TrackType] which the [type] has been selected for
     */
    override fun onOptionSelected(type: OptionType, track: TrackType) {
        // ensure callback is not null
        val callback = callback ?: return

        val content = track.run {
            // Null title and artist become empty strings, and default feature images cover a track
            // without art.
            BannerContent(
                    imageUrl = imageUrl,
                    errorImageUrl = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK),
                    errorImageRes = TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK),
                    title = title ?: "",
                    subTitle = artist ?: ""
            )
        }

        // create an empty list
        val actions = mutableListOf<BannerAction>()

        // if a spot than the content is probably a link and will have links that should be displayed
        if (track.type == "spot") {
            // process the links
            track.links?.let { links ->
                links.forEach { link ->
                    when (link.type) {
                        // Each action captures its own link, so a tap opens the link it was built
                        // from.
                        TrackType.LinkType.WEB -> actions.add(BannerAction(
                                iconRes = DrawableIds.aim_button_web,
                                actionTitle = link.description ?: "",
                                actionType = OptionType.OPEN_LINK_EXTERNAL
                        ) { openLinkInBrowser(link) }
                        )
                        TrackType.LinkType.TEL -> actions.add(BannerAction(
                                iconRes = DrawableIds.aim_button_phone,
                                actionTitle = link.description ?: "",
                                actionType = OptionType.CALL_US
                        ) { callPhone(link) }
                        )

                        TrackType.LinkType.SMS -> actions.add(BannerAction(
                                iconRes = DrawableIds.aim_button_sms,
                                actionTitle = link.description ?: "",
                                actionType = OptionType.TEXT_US
                        ) { textPhone(link) }
                        )

                        TrackType.LinkType.EMAIL -> actions.add(BannerAction(
                                iconRes = DrawableIds.aim_button_email,
                                actionTitle = link.description ?: "",
                                actionType = OptionType.EMAIL_US
                        ) { emailAddress(link) }
                        )

                        // Links of unknown type get no action.
                        TrackType.LinkType.UNKNOWN -> {
                            // ignore
                        }
                    }
                }
            }

        } else {
            // this will be music or some other generic content with no links, so allow the user to share the content only
            actions.add(BannerAction(
                    iconRes = DrawableIds.home_button_share_android,
                    actionTitle = strings.options_menu_share ?: "",
                    actionType = OptionType.SHARE
            ) { shareTrack(track) }
            )
        }

        // show the bottom action sheet
        callback.displayBottomActionSheet(content, actions)
    }

    /**
     * Open the [link] in an external browser
     * @param link the link to be opened
     */
    private fun openLinkInBrowser(link: TrackType.Link) {
        // A null url is passed on as an empty string; the callback decides what to do with it.
        callback?.showInExternalBrowser(link.url ?: "")
    }

    /**
     * Check the link then call the specified number with then given [link]
     * @param link the [TrackType.Link] containing the url with the phone number for which to call
     */
    private fun callPhone(link: TrackType.Link) {
        // Create the phone intent sender.
        try {
            // Failures parsing the url or starting the call are logged rather than thrown to the
            // row click handler.
            val uri = Uri.parse(link.url ?: "")
            // Invoke the call to the phone number
            callback?.call(PhoneIntentSender(uri))

        } catch (e: Exception) {
            warning(this, e, "Error invoking dialer")
        }
    }

    /**
     * Check the link then sms the specified number with then given [link]
     * @param link the [TrackType.Link] containing the url with the phone number for which to sms
     */
    private fun textPhone(link: TrackType.Link) {
        // Create the phone intent sender.
        try {
            val uri = Uri.parse(link.url ?: "")
            // Signal the main view to sms the number
            callback?.text(PhoneIntentSender(uri))

        } catch (e: Exception) {
            warning(this, e, "Error invoking messaging app")
        }
    }

    /**
     * Send email to the specified address with then given [link]
     * @param link the [TrackType.Link] containing the url with the email address for which to send an email to
     */
    private fun emailAddress(link: TrackType.Link) {
        // Create the email intent sender.
        try {
            val uri = Uri.parse(link.url ?: "")
            // Signal the main view to send an email to the specified address
            callback?.email(ShareIntentSender(uri))

        } catch (e: Exception) {
            // catch any unchecked errors
            warning(this, e, "Error sending email")
        }
    }

    /**
     * Share the specified track
     * @param track the [TrackType] to share
     */
    private fun shareTrack(track: TrackType) {
        callback?.shareTrack(track)
    }

    /**
     * Ad rows use the same layout in every theme; only content rows depend on theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTrackViewHolder {
        // get a layout inflater
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == AD_VIEW) {
            val adBinding: TrackItemViewAdvertBinding = DataBindingUtil.inflate(inflater, LayoutIds.track_item_view_advert, parent, false)
            adBinding.lifecycleOwner = lifecycleOwner

            return AdvertViewHolder(adBinding)

        } else {
            // return the view holder for the objects layout
            return when (theme) {
                Startup.LayoutType.THEME_THREE -> {
                    val binding = DataBindingUtil.inflate<TrackItemViewThemeThreeBinding>(inflater, LayoutIds.track_item_view_theme_three, parent, false)
                    // Without a lifecycle owner the binding would not observe LiveData in the view
                    // model.
                    binding.lifecycleOwner = lifecycleOwner // attach the lifecycle owner to the binding
                    ThemeThreeViewHolder(binding)
                }

                Startup.LayoutType.THEME_TWO -> {
                    val binding = DataBindingUtil.inflate<TrackItemViewThemeTwoBinding>(inflater, LayoutIds.track_item_view_theme_two, parent, false)
                    binding.lifecycleOwner = lifecycleOwner
                    ThemeTwoViewHolder(binding)
                }

                else -> {
                    val binding = DataBindingUtil.inflate<TrackItemViewThemeOneBinding>(inflater, LayoutIds.track_item_view_theme_one, parent, false)
                    binding.lifecycleOwner = lifecycleOwner // attach the lifecycle owner to the binding
                    ThemeOneViewHolder(binding)
                }
            }
        }
    }
}
