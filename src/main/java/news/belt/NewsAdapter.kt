/*
 * Shows up to maxSize news items in a RecyclerView, using one of three data-bound layouts chosen
 * by the adapter-wide theme. Each bind fetches a NewsItemViewModel, registers the adapter as its
 * view and hands it to the holder. Item selections therefore travel from the view model to
 * onNewsItemSelected and on to the NewsAdapterCallback. updateList swaps in a new list and lets
 * DiffUtil dispatch only the changes inside the capped window.
 */
package news.belt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapters.CappedAdapter
import app.featureflags.NewsItemViewModel
import com.bumptech.glide.Glide
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup.LayoutType
import com.renvolia.templateapp.core.startup.Startup.Station
import app.databinding2.HomeContentBeltNewsItemViewThemeOneBinding
import app.databinding2.NewsItemBinding as HomeContentBeltNewsItemViewThemeThreeBinding
import app.databinding2.NewsItemViewThemeTwoBinding2
import app.binding.adapters.AdapterResources.BaseViewHolder
import ui.window.isDestroyedActivity

class NewsAdapter(
  var context: Context?,
  var lifecycleOwner: LifecycleOwner?,
  val theme: LayoutType,
  var newsItems: List<NewsItem>,
  val feature: Station.Feature,
  var listener: NewsAdapterCallback?,
  private val maxSize: Int = 5
) : CappedAdapter<NewsAdapter.NewsViewHolder>(),
  NewsItemViewModel.NewsItemViewModelListener {
  /**
   * Drops the Context and LifecycleOwner references, so holders created afterwards get a null
   * lifecycle owner on their bindings.
   */
  override fun cleanUp() {
    context = null
    lifecycleOwner = null
  }

  /**
   * Called by each item's view model after setView(this), and ignored when no listener is set.
   */
  override fun onNewsItemSelected(item: NewsItem) {
    listener?.onNewsItemSelected(item)
  }

  fun updateList(newList: List<NewsItem>) {
    // The diff must run before newsItems is replaced, because NewsDiffCallback reads the current
    // list as the old one; the new list is its first argument. Dispatching after the assignment
    // makes any rebinds read the new list.
    val diff = DiffUtil.calculateDiff(NewsDiffCallback(newList, newsItems, maxSize))
    newsItems = newList
    diff.dispatchUpdatesTo(this)
  }

  /* Holder */
  abstract class NewsViewHolder(view: View) :
      BaseViewHolder<NewsItemViewModel>(view)
  /* End of Holder */

  /* ThemeOne - Holder */
  class ThemeOneViewHolder(val binding: HomeContentBeltNewsItemViewThemeOneBinding) :
      NewsViewHolder(binding.root) {
    override fun setViewModel(vm: NewsItemViewModel) {
      super.setViewModel(vm)
      binding.viewModel = vm
    }

    /**
     * Cancels Glide loads into the artwork view so a recycled holder keeps no stale image. It is
     * skipped when isDestroyedActivity() is true, because Glide.with rejects a destroyed Activity.
     */
    override fun cleanUp() {
      super.cleanUp()
      val context = binding.root.context
      if (!context.isDestroyedActivity())
        Glide.with(context).clear(binding.imgVwArt)
    }
  }
  /* End of ThemeOne - Holder */

  /* ThemeTwo - Holder */
  class ThemeTwoViewHolder(val binding: NewsItemViewThemeTwoBinding2) :
      NewsViewHolder(binding.root) {
    override fun setViewModel(vm: NewsItemViewModel) {
      super.setViewModel(vm)
      binding.viewModel = vm
    }

    /**
     * Same guarded Glide clear as in ThemeOneViewHolder.
     */
    override fun cleanUp() {
      super.cleanUp()
      val context = binding.root.context
      if (!context.isDestroyedActivity())
        Glide.with(context).clear(binding.imgVwArt)
    }
  }
  /* End of ThemeTwo - Holder */

  /* ThemeThree - Holder */
  class ThemeThreeViewHolder(val binding: HomeContentBeltNewsItemViewThemeThreeBinding) :
      NewsViewHolder(binding.root) {
    override fun setViewModel(vm: NewsItemViewModel) {
      super.setViewModel(vm)
      binding.viewModel = vm
    }

    override fun cleanUp() {
      super.cleanUp()
      val context = binding.root.context
      if (!context.isDestroyedActivity())
        Glide.with(context).clear(binding.imgVwArt)
    }
  }
  /* End of ThemeThree - Holder */

  /* Adapter */
  override fun getItemCount(): Int {
    // Caps the row count: 8 items with maxSize 5 shows 5, and 3 items shows 3. This must match the
    // caps in NewsDiffCallback.
    if (newsItems.size >= maxSize) return maxSize
    return newsItems.size
  }

  override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
    val item = newsItems[position]
    val stationSwitcherViewModel: NewsItemViewModel = recyclerViewAdapterAIMViewModelLazy(this,
        NewsItemViewModel::class)
    // Registering the adapter as the view model's view is what routes item selections to
    // onNewsItemSelected.
    stationSwitcherViewModel.setView(this)
    // init runs before the holder binds the view model, so the binding receives a view model
    // already loaded with the theme and item.
    stationSwitcherViewModel.init(theme, item)
    holder.setViewModel(stationSwitcherViewModel)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // viewType is ignored, so the single adapter theme picks the layout for every row. Any theme
    // other than THEME_TWO or THEME_THREE falls back to the theme-one layout.
    return when (theme) {
      LayoutType.THEME_TWO -> {
        val binding =
            DataBindingUtil.inflate<NewsItemViewThemeTwoBinding2>(inflater,
                R.layout.home_content_belt_news_item_view_theme_two,
                parent,
                false)
        // Lets the binding observe LiveData from the view model; it is null once cleanUp has run.
        binding.lifecycleOwner = lifecycleOwner
        ThemeTwoViewHolder(binding)
      }
      LayoutType.THEME_THREE -> {
        val binding =
            DataBindingUtil.inflate<HomeContentBeltNewsItemViewThemeThreeBinding>(inflater,
                R.layout.home_content_belt_news_item_view_theme_three,
                parent,
                false)
        binding.lifecycleOwner = lifecycleOwner
        ThemeThreeViewHolder(binding)
      }
      else -> {
        val binding =
            DataBindingUtil.inflate<HomeContentBeltNewsItemViewThemeOneBinding>(inflater,
                R.layout.home_content_belt_news_item_view_theme_one,
                parent,
                false)
        binding.lifecycleOwner = lifecycleOwner
        ThemeOneViewHolder(binding)
      }
    }
  }
  /* End of Adapter */

  /* Interface */
  interface NewsAdapterCallback {
    fun onNewsItemSelected(item: NewsItem)
  }
  /* End of Interface */
}
