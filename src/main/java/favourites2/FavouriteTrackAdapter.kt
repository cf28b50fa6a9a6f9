/*
 * A RecyclerView adapter for favourite tracks that picks one of three item layouts by theme. It
 * gives each bound row a TrackItemVM and serves as that view model's TrackItemView, so option
 * selections come back to it. Choosing an option builds a banner with a single share action and
 * passes it to the TrackListener. updateList swaps the list and applies the changes through
 * DiffUtil. cleanUp drops the listener, context and lifecycle owner.
 */
package favourites2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.databinding2.ItemDataBindingBase
import app.databinding2.TrackItemViewBinding
import app.databinding2.TrackItemViewBinding2
import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM as AdvertViewModel
import app.resources4.DrawableIds2
import app.resources4.LayoutIds
import app.binding.adapters.AdapterResources
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import com.renvolia.templateapp.view.view.OptionType
import ui.window.isDestroyedActivity

class FavouriteTrackAdapter(var context: Context?,
                            var lifecycleOwner: LifecycleOwner?,
                            val theme: Startup.LayoutType,
                            val strings: Languages.Language.Strings,
                            var favouriteTracks: List<FavouriteTrack>,
                            val feature: Startup.Station.Feature,
                            var callback: TrackListener?) :
        AdapterResources.BaseAdapter<FavouriteTrackAdapter.TrackViewHolder>(),
    AdvertViewModel.TrackItemView {

    /**
     * The receiver for share requests and action sheets; cleanUp sets it to null.
     */
    interface TrackListener {
        fun shareTrack(track: TrackType)
        fun displayBottomActionSheet(
            metadata: BannerContent,
            actions: List<BannerAction>
        )
    }

    /**
     * A common base, so onCreateViewHolder can return any of the three theme holders.
     */
    abstract class TrackViewHolder(view: View) : AdapterResources.BaseViewHolder<AdvertViewModel>(view)

    class ThemeOneViewHolder(val binding: TrackItemViewBinding) : TrackViewHolder(binding.root) {
        /**
         * All three holders skip the Glide clear when their context is a destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            if (!binding.root.context.isDestroyedActivity()) Glide.with(binding.root.context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: AdvertViewModel) {
            super.setViewModel(vm)
            // Set after the base class has stored the view model.
            binding.viewModel = vm
        }
    }

    class ThemeTwoViewHolder(val binding: TrackItemViewBinding2) : TrackViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            if (!binding.root.context.isDestroyedActivity()) Glide.with(binding.root.context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: AdvertViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: ItemDataBindingBase) : TrackViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            if (!binding.root.context.isDestroyedActivity()) Glide.with(binding.root.context).clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: AdvertViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    override fun getItemCount(): Int {
        // Follows favouriteTracks, which updateList replaces.
        return favouriteTracks.size
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = favouriteTracks[position]
        // A view model is fetched on every bind, scoped to this adapter.
        val viewModel = recyclerViewAdapterAIMViewModelLazy(this, AdvertViewModel::class)
        // With the adapter as the view, the view model's option events arrive in onOptionSelected.
        viewModel.view = this
        // The same track is passed for both model arguments.
        viewModel.init(
            theme,
            track,
            track,
            position = position
        )
        holder.setViewModel(vm = viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // THEME_THREE and THEME_TWO get their own layouts, and every other theme uses the
        // theme-one layout. Each binding takes the adapter's current lifecycleOwner, which is null
        // after cleanUp.
        return when(theme) {
            Startup.LayoutType.THEME_THREE -> ThemeThreeViewHolder(DataBindingUtil.inflate<ItemDataBindingBase>(inflater, LayoutIds.track_item_view_theme_three, parent, false).apply { lifecycleOwner = this@FavouriteTrackAdapter.lifecycleOwner })
            Startup.LayoutType.THEME_TWO -> ThemeTwoViewHolder(DataBindingUtil.inflate<TrackItemViewBinding2>(inflater, LayoutIds.track_item_view_theme_two, parent, false).apply { lifecycleOwner = this@FavouriteTrackAdapter.lifecycleOwner })
            else -> ThemeOneViewHolder(DataBindingUtil.inflate<TrackItemViewBinding>(inflater, LayoutIds.track_item_view_theme_one, parent, false).apply { lifecycleOwner = this@FavouriteTrackAdapter.lifecycleOwner })
        }
    }

    /**
     * Only references are released; the list and the view holders are left as they are.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    override fun bindData(viewModel: AdvertViewModel) {
        // Calls the TrackItemView default implementation, naming that supertype explicitly.
        super<AdvertViewModel.TrackItemView>.bindData(viewModel)
    }

    override fun onOptionSelected(
        type: OptionType,
        track: TrackType
    ) {

        // Does nothing once cleanUp has cleared the listener.
        val callback = callback ?: return

        callback.apply {
            // The banner uses the track image and falls back to the default track image URL and
            // resource. A missing title or artist becomes an empty string.
            displayBottomActionSheet(
                BannerContent(
                        imageUrl = track.imageUrl,
                        errorImageUrl = TemplateAppCore.getDefaultFeatureImage(
                            Startup.FeatureType.TRACK
                        ),
                        errorImageRes = TemplateAppCore.getDefaultFeatureImageRes(
                            Startup.FeatureType.TRACK
                        ),
                        title = track.title ?: "",
                        subTitle = track.artist ?: ""
                    ),
                    listOf(
                        BannerAction(
                            iconRes = DrawableIds2.home_button_share_android,
                            actionTitle = strings.options_menu_share ?: "",
                            actionType = OptionType.SHARE
                        ) {
                            // The callback is read again when the action runs, since it may have been cleared
                            this@FavouriteTrackAdapter.callback?.shareTrack(track)
                        }
                    )
                )
        }

    }

    fun updateList(newList: List<FavouriteTrack>) {
        // TrackDiffCallback takes the new list first, then the old one.
        val diffCallback = TrackDiffCallback(newList, favouriteTracks)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list is swapped before dispatching so that counts and binds triggered by the updates
        // see the new data. For example, old [A,B] and new [A,C,B] dispatch one insert at position
        // 1.
        favouriteTracks = newList
        diffResult.dispatchUpdatesTo(this)
    }

}
