package app.inject.feature

import app.mvvm.ViewBoundViewModel
import app.youtube3.YouTubeItemViewModel
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem

/**
 * One row of a YouTube belt: holds the item's YouTubeItemViewModel (read by the row bindings as
 * youTubeItemVM) and passes a tap on the row to the listener set as its view. Written from its
 * callers (youtube.belt.YouTubeAdapter and the YouTubeItemBinding2/YtItemViewThemeThreeBinding rows).
 */
class FeedItemViewModel : ViewBoundViewModel<FeedItemViewModel.Listener>() {

    interface Listener : ViewBoundViewModel.ViewBinderI<FeedItemViewModel> {
        override fun bindData(vm: FeedItemViewModel) {}

        fun onItemSelected(youTubeItem: YouTubeItem)
    }

    val youTubeItemVM: YouTubeItemViewModel by ParentViewModelLazy(this, YouTubeItemViewModel::class)

    private var youTubeItem: YouTubeItem? = null

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.youTubeItem = youTubeItem
        youTubeItemVM.init(theme, youTubeItem)
    }

    fun onItemSelected() {
        youTubeItem?.let { view?.onItemSelected(it) }
    }
}
