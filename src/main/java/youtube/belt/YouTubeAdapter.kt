/*
 * RecyclerView adapter that shows at most maxSize YouTube items, all in one layout chosen by
 * theme. On each bind it builds a FeedItemViewModel, registers the adapter as that model's
 * listener, initialises it with the theme and the item, and hands it to the holder. When the model
 * reports a selection, the adapter forwards it to the YouTubeAdapterCallback. updateList swaps in
 * a new list through a DiffUtil pass that applies the same cap. cleanUp drops the context,
 * lifecycle owner and listener; holders created after that get no lifecycle owner, and selections
 * are no longer forwarded.
 */
package youtube.belt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapters.CappedAdapter
import app.databinding2.YouTubeItemBinding2
import app.databinding2.YouTubeItemBindingBase
import app.databinding2.YtItemViewThemeThreeBinding
import app.inject.feature.FeedItemViewModel
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.resources4.LayoutIds
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station
import com.renvolia.templateapp.core.youtube.YouTubeItem
import ui.window.isDestroyedActivity

class YouTubeAdapter(
    context: Context?,
    lifecycleOwner: LifecycleOwner?,
    val theme: LayoutType,
    youTubeItems: List<YouTubeItem>,
    val feature: Station.Feature,
    listener: YouTubeAdapterCallback?,
    private val maxSize: Int = 5
) : CappedAdapter<YouTubeAdapter.BaseBeltViewHolder>(), FeedItemViewModel.Listener {

    /**
     * Common holder type, so that onCreateViewHolder can return any of the three theme holders.
     */
    abstract class BaseBeltViewHolder(view: View) :
        BaseViewHolder<FeedItemViewModel>(view)

    class ThemeOneViewHolder(
        val binding: YouTubeItemBinding2
    ) : BaseBeltViewHolder(binding.root) {
        /**
         * Clears any pending or shown Glide image in the art view, but skips this when
         * isDestroyedActivity reports the context destroyed, because Glide rejects requests for a
         * destroyed activity.
         */
        override fun cleanUp() {
            super.cleanUp()
            if (!isDestroyedActivity(binding.root.context)) Glide.with(binding.root.context)
                .clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: FeedItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(
        val binding: YtItemViewThemeThreeBinding
    ) : BaseBeltViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            if (!isDestroyedActivity(binding.root.context)) Glide.with(binding.root.context)
                .clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: FeedItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }


    class ThemeTwoViewHolder(
        val binding: YouTubeItemBindingBase
    ) : BaseBeltViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            if (!isDestroyedActivity(binding.root.context)) Glide.with(binding.root.context)
                .clear(binding.imgVwArt)
        }

        override fun setViewModel(vm: FeedItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }


    /**
     * The constructor values are kept in mutable properties so cleanUp can null them and
     * updateList can replace the list.
     */
    var context: Context? = context
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    var youTubeItems: List<YouTubeItem> = youTubeItems
    var listener: YouTubeAdapterCallback? = listener

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    /**
     * Caps the count; for example, 8 items with maxSize 5 gives 5, and 3 items gives 3. Positions
     * past the cap are never bound.
     */
    override fun getItemCount(): Int {
        return if (youTubeItems.size >= maxSize) {
            maxSize
        } else {
            youTubeItems.size
        }
    }

    /**
     * Reached through the view model, because onBindViewHolder registers this adapter as the
     * model's view.
     */
    override fun onItemSelected(youTubeItem: YouTubeItem) {
        listener?.onYouTubeItemSelected(youTubeItem)
    }

    fun updateList(newList: List<YouTubeItem>) {
        // The new list is passed first and the old second, matching the order of the callback's
        // constructor.
        val diffCallback = YouTubeDiffCallback(newList, youTubeItems, maxSize)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list is replaced before dispatching, so rebinds triggered by the dispatched
        // notifications read the new items.
        youTubeItems = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun bindData(vm: FeedItemViewModel) {
        super.bindData(vm)
    }

    override fun onBindViewHolder(holder: BaseBeltViewHolder, position: Int) {
        val item = youTubeItems[position]
        // A fresh view model is obtained on every bind, including rebinds of a recycled holder.
        val vm: FeedItemViewModel = recyclerViewAdapterAIMViewModelLazy(
            this,
            FeedItemViewModel::class
        )
        vm.setView(this)
        vm.init(theme, item)
        holder.setViewModel(vm)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBeltViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout depends only on theme, and viewType is ignored; any theme other than
        // THEME_THREE or THEME_TWO falls back to the theme-one layout.
        return when (theme) {
            LayoutType.THEME_THREE -> {
                ThemeThreeViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_yt_item_view_theme_three,
                        parent,
                        false
                    )
                ).also {
                    // Gives the binding a lifecycle owner so that lifecycle-aware data in its
                    // expressions updates. It is null once cleanUp has run.
                    it.binding.lifecycleOwner = lifecycleOwner
                }
            }
            LayoutType.THEME_TWO -> {
                ThemeTwoViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_yt_item_view_theme_two,
                        parent,
                        false
                    )
                ).also {
                    it.binding.lifecycleOwner = lifecycleOwner
                }
            }
            else -> {
                ThemeOneViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.home_content_belt_yt_item_view_theme_one,
                        parent,
                        false
                    )
                ).also {
                    it.binding.lifecycleOwner = lifecycleOwner
                }
            }
        }
    }

    /**
     * Implemented by the host to receive the item the user selected.
     */
    interface YouTubeAdapterCallback {
        fun onYouTubeItemSelected(youTubeItem: YouTubeItem)
    }
}
