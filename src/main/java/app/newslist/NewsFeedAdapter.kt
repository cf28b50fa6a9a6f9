/*
 * Fills a RecyclerView with news items, can mix in advert slots, and picks one of three row
 * layouts from the theme. When the feature has an MPU advert, the constructor and updateList both
 * rebuild the list with AdvertItem placeholders at a fixed interval. updateList then diffs the
 * result against the shown list through NewsDiffCallback. Each row is bound to a NewsListItemVM,
 * which reports taps back through this adapter to the OnNewsItemListener. After cleanUp, taps are
 * ignored and new rows bind with no lifecycle owner.
 */
package app.newslist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.databinding2.NewsItemViewThemeThreeBinding
import app.databinding2.NewsItemViewThemeTwoBinding
import app.databinding2.NewsItemViewAdvertBinding
import app.databinding2.NewsItemViewThemeOneBinding
import app.feed2.RssItem
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM
import app.resources4.LayoutIds
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.Startup.Advert
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station.Feature
import com.renvolia.templateapp.core.startup.Startup.Station.Feed
import ui.window.isDestroyedActivity

class NewsFeedAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: LayoutType,
    newsItems: List<NewsItem>,
    val feature: Feature,
    var listener: OnNewsItemListener?
) : BaseAdapter<NewsFeedAdapter.NewsViewHolder>(),
    NewsListItemVM.NewsListItemVMView {

    companion object {
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val AD_VIEW = 1
        const val CONTENT_VIEW = 2
    }

    /**
     * Kept so that updateList can insert the same advert slots on every refresh; it is also passed
     * to each row's view model.
     */
    private var advert: Advert? = null
    /**
     * Holds the list as shown, advert slots included, so its positions are adapter positions.
     */
    var newsItems: List<NewsItem> = newsItems

    init {

        // The if without braces guards only the list rebuild; the advert is stored whenever the
        // MPU lookup returns one.
        feature.getAdvertByType(Startup.AdvertType.MPU)?.let { advert ->
            if (advert.type == Startup.AdvertType.MPU)

                // update the current list with advert slots
                this.newsItems = buildItemsWithAdverts(this.newsItems, advert)

            // set the advert
            this.advert = advert

        }
    }

    /**
     * Puts an AdvertItem before each source item whose index is a positive multiple of the
     * placement interval, so never at the start and never after the last item. With interval 3 and
     * six items a0 to a5, the result is a0, a1, a2, advert, a3, a4, a5; a seventh item a6 would
     * get a second advert before it. An interval of zero or less gives no adverts.
     */
    private fun buildItemsWithAdverts(
        newsList: List<NewsItem>,
        advert: Advert
    ): List<NewsItem> {

        if (newsList.isEmpty()) return mutableListOf()

        val combinedList = mutableListOf<NewsItem>()

        for ((newsItemIndex, item) in newsList.withIndex()) {
            if (isAdvertPosition(newsItemIndex, advert.placementIntervalAsInt())) {
                val adSlot = AdvertItem()
                // The slot guid comes from the source index, so the slot before a3 gets 3_Advert.
                adSlot.guid = "${newsItemIndex}_Advert"
                combinedList.add(adSlot)
            }
            combinedList.add(item)
        }

        return combinedList
    }

    /**
     * i > 0 keeps adverts off the top, and checking the interval first avoids a modulo by zero.
     */
    private fun isAdvertPosition(i: Int, placementInterval: Int) =
        i > 0 && placementInterval > 0 && (i % placementInterval) == 0

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }


    override fun getItemCount(): Int {
        return newsItems.size
    }

    /**
     * Only AdvertItem placeholders get the advert layout; every other item is content.
     */
    override fun getItemViewType(position: Int): Int {
        newsItems[position].let {
            return if (it is AdvertItem) {
                AD_VIEW
            } else {
                CONTENT_VIEW
            }
        }
    }

    class ThemeOneViewHolder(val binding: NewsItemViewThemeOneBinding) :
        NewsViewHolder(binding.root) {

        override fun setViewModel(vm: NewsListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            // Glide.with throws for a destroyed activity, so the image request is cleared only
            // while the host is still alive.
            if (!binding.root.context.isDestroyedActivity()) {
                Glide.with(binding.root.context).clear(binding.imgVwArt)
            }
        }
    }

    class ThemeTwoViewHolder(val binding: NewsItemViewThemeTwoBinding) :
        NewsViewHolder(binding.root) {

        override fun setViewModel(vm: NewsListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            if (!binding.root.context.isDestroyedActivity()) {
                Glide.with(binding.root.context).clear(binding.imgVwArt)
            }
        }
    }

    class ThemeThreeViewHolder(val binding: NewsItemViewThemeThreeBinding) :
        NewsViewHolder(binding.root) {

        override fun setViewModel(vm: NewsListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            if (!binding.root.context.isDestroyedActivity()) {
                Glide.with(binding.root.context).clear(binding.imgVwArt)
            }
        }
    }

    class AdvertViewHolder(val binding: NewsItemViewAdvertBinding) :
        NewsViewHolder(binding.root) {

        override fun setViewModel(vm: NewsListItemVM) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
        }
    }

    interface OnNewsItemListener {
        fun onNewsItemSelected(item: NewsItem)
    }

    abstract class NewsViewHolder(view: View) : BaseViewHolder<NewsListItemVM>(view)

    override fun onNewsItemSelected(item: NewsItem) {
        listener?.onNewsItemSelected(item)
    }

    /**
     * Applies the same advert mixing as the constructor, then diffs against the shown list and
     * sends only the changes.
     */
    fun updateList(newList: List<NewsItem>) {

        var list = newList

        advert?.let { advert ->
            if (advert.type == Startup.AdvertType.MPU) {
                list = buildItemsWithAdverts(list, advert)
            }
        }

        // newsItems is replaced before the changes are sent, so rebinds caused by the
        // notifications read the new list; the callback gets the new list first, as
        // NewsDiffCallback's parameter order expects.
        DiffUtil.calculateDiff(NewsDiffCallback(list, newsItems)).also {
            newsItems = list
            it.dispatchUpdatesTo(this)
        }
    }

    override fun bindData(viewModel: NewsListItemVM) {
        super.bindData(viewModel)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val item = newsItems[position]
        val viewModel = recyclerViewAdapterAIMViewModelLazy(this, NewsListItemVM::class)
        // The view model gets this adapter as its view, so item taps come back through
        // onNewsItemSelected.
        viewModel.setView(this)
        // position is the adapter position, which counts advert slots, not the index in the source
        // news list.
        viewModel.init(theme, item, advert, position)
        holder.setViewModel(viewModel)
    }

    /**
     * Advert rows ignore the theme; content rows use theme three or theme two when set and fall
     * back to theme one for any other LayoutType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return when (viewType) {

            AD_VIEW -> {
                val binding: NewsItemViewAdvertBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.news_item_view_advert,
                    parent,
                    false
                )
                // Uses the adapter's current lifecycleOwner, which is null after cleanUp.
                binding.lifecycleOwner = lifecycleOwner
                return AdvertViewHolder(binding)
            }

            else -> {
                when (theme) {
                    LayoutType.THEME_THREE -> {
                        val binding: NewsItemViewThemeThreeBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            LayoutIds.news_item_view_theme_three,
                            parent,
                            false
                        )
                        binding.lifecycleOwner = lifecycleOwner
                        return ThemeThreeViewHolder(binding)
                    }

                    LayoutType.THEME_TWO -> {
                        val binding: NewsItemViewThemeTwoBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            LayoutIds.news_item_view_theme_two,
                            parent,
                            false
                        )
                        binding.lifecycleOwner = lifecycleOwner
                        return ThemeTwoViewHolder(binding)
                    }

                    else -> {
                        val binding: NewsItemViewThemeOneBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            LayoutIds.news_item_view_theme_one,
                            parent,
                            false
                        )
                        binding.lifecycleOwner = lifecycleOwner
                        return ThemeOneViewHolder(binding)
                    }
                }
            }
        }
    }

    /**
     * Placeholder news item built from empty feed item, feature and feed objects, used only to
     * mark advert slots.
     */
    class AdvertItem : NewsItem(
        RssItem(),
        Feature(),
        Feed()
    )
}
