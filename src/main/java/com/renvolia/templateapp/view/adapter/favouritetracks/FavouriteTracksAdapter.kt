/*
 * Shows favourite tracks in a RecyclerView, inflating one of three themed row layouts picked by
 * `theme`. Each bound row gets a `TrackItemVM` whose view is this adapter, so option taps in a row
 * come back to `onOptionSelected`. That method builds an action sheet with a single share action
 * and hands it to `callback`. `updateList` replaces the list through a `DiffUtil` diff. `cleanUp`
 * drops the callback, context and lifecycle owner, and the holders' `cleanUp` cancels their
 * artwork loads.
 */
package com.renvolia.templateapp.view.adapter.favouritetracks

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import app.binding.adapters.AdapterResources
import app.resources4.DrawableIds2 as Drawables
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM
import app.databinding2.TrackItemViewBinding as TrackItemViewThemeOneBinding
import app.databinding2.ItemDataBindingBase as TrackItemViewThemeThreeBinding
import app.databinding2.TrackItemViewBinding2 as TrackItemViewThemeTwoBinding
import ui.window.isDestroyedActivity
import favourites2.TrackDiffCallback as FavouriteTracksDiffCallback

class FavouriteTracksAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    var favouriteTracks: List<FavouriteTrack>,
    val feature: Startup.Station.Feature,
    var callback: Callback?
) :
    AdapterResources.BaseAdapter<FavouriteTracksAdapter.BaseTrackViewHolder>(), TrackItemVM.TrackItemView {

    /**
     * The option type is ignored, so every option opens the same sheet. A null title or artist
     * becomes an empty string, and the default TRACK feature image and resource go alongside the
     * track's own image URL.
     */
    override fun onOptionSelected(type: OptionType, track: TrackType) {
        callback?.displayBottomActionSheet(
            ActionSheetMetadata(
                track.imageUrl,
                TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.TRACK),
                TemplateAppCore.getDefaultFeatureImageRes(Startup.FeatureType.TRACK),
                track.title ?: "",
                track.artist ?: ""
            ),
            listOf(
                ActionSheetAction(
                    Drawables.home_button_share_android,
                    strings.options_menu_share ?: "",
                    OptionType.SHARE
                ) { callback?.shareTrack(track) }
            )
        )
    }

    /**
     * The diff must be calculated while `favouriteTracks` still holds the old list. The field is
     * swapped before `dispatchUpdatesTo`, so any rebind the RecyclerView makes in response reads
     * the new list. `calculateDiff` runs on the calling thread.
     */
    fun updateList(newList: List<FavouriteTrack>) {
        val diff = FavouriteTracksDiffCallback(newList, favouriteTracks)
        val result = DiffUtil.calculateDiff(diff)
        favouriteTracks = newList
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return favouriteTracks.size
    }

    /**
     * Implemented by the host screen, which owns how the sheet is shown and how a track is shared.
     */
    interface Callback {
        fun displayBottomActionSheet(
            metadata: ActionSheetMetadata,
            actions: List<ActionSheetAction>
        )

        fun shareTrack(track: TrackType)
    }

    override fun onBindViewHolder(holder: BaseTrackViewHolder, position: Int) {
        val track = favouriteTracks[position]

        // Setting this adapter as the view routes the row's option events back to
        // `onOptionSelected`.
        val vm = recyclerViewAdapterAIMViewModelLazy(
            this,
            TrackItemVM::class
        ).apply { this.view = this@FavouriteTracksAdapter }
        vm.init(theme, track, track, position = position)
        holder.setViewModel(vm)
    }

    /**
     * `viewType` is unused. Every row uses the layout for the adapter's fixed `theme`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTrackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only THEME_TWO and THEME_THREE have their own layouts. Every other `LayoutType` falls
        // through to the theme-one layout.
        return when (theme) {
            Startup.LayoutType.THEME_TWO -> {
                val trackItemViewThemeTwoBinding: TrackItemViewThemeTwoBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        Layout.track_item_view_theme_two, parent, false
                    )
                // With a lifecycle owner, the binding can observe LiveData in the view model. If
                // `cleanUp` has already nulled the owner, newly created rows get none.
                trackItemViewThemeTwoBinding.setLifecycleOwner(lifecycleOwner)
                ThemeTwoViewHolder(trackItemViewThemeTwoBinding)
            }
            Startup.LayoutType.THEME_THREE -> {
                val trackItemViewThemeThreeBinding: TrackItemViewThemeThreeBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        Layout.track_item_view_theme_three, parent, false
                    )
                trackItemViewThemeThreeBinding.setLifecycleOwner(lifecycleOwner)
                ThemeThreeViewHolder(trackItemViewThemeThreeBinding)
            }
            else -> {
                val trackItemViewThemeOneBinding: TrackItemViewThemeOneBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        Layout.track_item_view_theme_one, parent, false
                    )
                trackItemViewThemeOneBinding.setLifecycleOwner(lifecycleOwner)
                ThemeOneViewHolder(trackItemViewThemeOneBinding)
            }
        }
    }

    /**
     * After this, `onOptionSelected` still builds the sheet, but nothing receives it.
     */
    override fun cleanUp() {
        callback?.let {
            callback = null
        }
        context = null
        lifecycleOwner = null
    }

    class ThemeOneViewHolder(val binding: TrackItemViewThemeOneBinding) :
        BaseTrackViewHolder(binding.root) {

        /**
         * Keeps the base holder's view model and the binding's variable in step. The same pattern
         * repeats in each themed holder.
         */
        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.setViewModel(vm)
        }

        /**
         * The base cleanup runs first. The Glide load on `imgVwArt` is cleared only while the host
         * activity is not destroyed, because `Glide.with` refuses a destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!isDestroyedActivity(context!!)) {
                Glide.with(context).clear(binding.imgVwArt)
            }        }
    }

    class ThemeTwoViewHolder(val binding: TrackItemViewThemeTwoBinding) :
        BaseTrackViewHolder(binding.root) {

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.setViewModel(vm)
        }

        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!isDestroyedActivity(context!!)) {
                Glide.with(context).clear(binding.imgVwArt)
            }        }
    }

    class ThemeThreeViewHolder(val binding: TrackItemViewThemeThreeBinding) :
        BaseTrackViewHolder(binding.root) {

        override fun setViewModel(vm: TrackItemVM) {
            super.setViewModel(vm)
            binding.setViewModel(vm)
        }

        /**
         * Same cleanup as the other themes. This works because each binding exposes an `imgVwArt`
         * view.
         */
        override fun cleanUp() {
            super.cleanUp()
            val context = binding.root.context
            if (!isDestroyedActivity(context!!)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }
    }

    /**
     * A common holder type lets the adapter stay generic and lets `onBindViewHolder` call
     * `setViewModel` without knowing the theme.
     */
    abstract class BaseTrackViewHolder(view: View) : AdapterResources.BaseViewHolder<TrackItemVM>(view)

}
