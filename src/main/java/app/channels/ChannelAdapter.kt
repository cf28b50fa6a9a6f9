/*
 * Supplies a RecyclerView list of channel feeds, one row per entry in channels, using one of three
 * data-bound row layouts chosen by the theme. On each bind the adapter obtains an
 * OdChannelViewModel, attaches itself as that model's view, initialises it with the shared feature
 * and the row's feed, and hands it to the holder, which binds it into the layout. Selections come
 * back through the adapter's OdChannelView role and are forwarded to callback. cleanUp drops the
 * adapter's context, lifecycle owner and callback, while each holder separately clears its own
 * Glide image load.
 */
package app.channels

import app.binding.adapters.AdapterResources
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.databinding2.OdChannelItemThemeOneBinding
import app.databinding2.OnDemandChannelItemThreeBinding as OdChannelItemThemeThreeBinding
import app.databinding2.OnDemandRowItemBindingBase as OdChannelItemThemeTwoBinding
import app.resources4.LayoutIds
import stylecolor.OdChannelViewModel
import ui.window.isDestroyedActivity

class ChannelAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    val style: Styles.Style,
    var channels: List<Startup.Station.Feed>,
    val feature: Startup.Station.Feature,
    var callback: ChannelSelectionListener?
): AdapterResources.BaseAdapter<ChannelAdapter.ViewHolder>(), OdChannelViewModel.OdChannelView {

    /**
     * After this runs, any selection reaching onChannelSelected is dropped by the ?. call, and any
     * holder created later gets a null lifecycle owner for its binding.
     */
    override fun cleanUp() {
        callback = null
        context = null
        lifecycleOwner = null
    }

    interface ChannelSelectionListener {
        fun onChannelSelected(channel: Startup.Station.Feed)
    }

    /**
     * Common holder type lets onCreateViewHolder return any of the three theme holders, and every
     * subclass binds the same OdChannelViewModel type.
     */
    abstract class ViewHolder(itemView: View
    ) : AdapterResources.BaseViewHolder<OdChannelViewModel>(itemView)

    class ThemeOneViewHolder(val binding: OdChannelItemThemeOneBinding) :
        ViewHolder(binding.root) {

        /**
         * Glide.with rejects a destroyed activity, so the clear is skipped in that case; otherwise
         * the pending load for imgVwArt is cancelled and its image released, so a recycled row
         * does not show a stale picture.
         */
        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!context.isDestroyedActivity()) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        /**
         * The base holder's handling runs before the generated binding receives the model.
         */
        override fun setViewModel(vm: OdChannelViewModel) {
            super.setViewModel(vm)

            binding.setViewModel(vm)
        }
    }

    class ThemeTwoViewHolder(val binding: OdChannelItemThemeTwoBinding) :
        ViewHolder(binding.root) {

        /**
         * Same guarded Glide clear as the theme one holder, applied to this layout's imgVwArt.
         */
        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!context.isDestroyedActivity()) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: OdChannelViewModel) {
            super.setViewModel(vm)

            binding.setViewModel(vm)
        }
    }

    class ThemeThreeViewHolder(val binding: OdChannelItemThemeThreeBinding) :
        ViewHolder(binding.root) {

        /**
         * Same guarded Glide clear as the other holders, applied to this layout's imgVwArt.
         */
        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!context.isDestroyedActivity()) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: OdChannelViewModel) {
            super.setViewModel(vm)

            binding.setViewModel(vm)
        }
    }

    /**
     * One row per feed, so an empty channels list shows no rows.
     */
    override fun getItemCount(): Int = channels.size

    /**
     * Row view models reach this through the OdChannelView role; the adapter only forwards the
     * feed to callback.
     */
    override fun onChannelSelected(channel: Startup.Station.Feed) {
        callback?.onChannelSelected(channel)
    }

    /**
     * The qualified super call runs the OdChannelView interface's implementation rather than one
     * from the base adapter.
     */
    override fun bindData(vm: OdChannelViewModel) {
        super<OdChannelViewModel.OdChannelView>.bindData(vm)
    }

    /**
     * Position 2, for example, reads channels[2]; every row is initialised with the same feature
     * and differs only in its feed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = channels[position]

        val vm = recyclerViewAdapterAIMViewModelLazy(OdChannelViewModel::class)
        vm.setView(this)
        vm.init(feature, item)
        holder.setViewModel(vm)
    }

    /**
     * viewType is not consulted: the theme is fixed for the adapter, so every row uses the same
     * layout, and each cast must match the binding class generated for that layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        when (theme) {
            Startup.LayoutType.THEME_TWO ->
                ThemeTwoViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        LayoutIds.od_channel_item_theme_two,
                        parent,
                        false
                    ) as OdChannelItemThemeTwoBinding
                ).apply {
                    // The owner is read when the holder is created, letting the binding observe
                    // lifecycle-aware values.
                    binding.setLifecycleOwner(lifecycleOwner)
                }
            Startup.LayoutType.THEME_THREE ->
                ThemeThreeViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        LayoutIds.od_channel_item_theme_three,
                        parent,
                        false
                    ) as OdChannelItemThemeThreeBinding
                ).apply {
                    binding.setLifecycleOwner(lifecycleOwner)
                }
            // Any other layout type falls back to the theme one cell
            else ->
                ThemeOneViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        LayoutIds.od_channel_item_theme_one,
                        parent,
                        false
                    ) as OdChannelItemThemeOneBinding
                ).apply {
                    binding.setLifecycleOwner(lifecycleOwner)
                }
        }
}
