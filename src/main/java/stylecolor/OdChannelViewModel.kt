package stylecolor

import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.startup.Startup

/**
 * One podcast channel cell (as ODChannelListItemViewVM): its item view model shows the channel,
 * a selection is handed to the view.
 */
class OdChannelViewModel : ViewBoundViewModel<OdChannelViewModel.OdChannelView>() {

    interface OdChannelView : ViewBoundViewModel.ViewBinderI<OdChannelViewModel> {
        override fun bindData(vm: OdChannelViewModel) {}

        fun onChannelSelected(channel: Startup.Station.Feed)
    }

    private var feature: Startup.Station.Feature? = null
    private var feed: Startup.Station.Feed? = null
    val itemViewVM: ColoredStringsView by ParentViewModelLazy(this, ColoredStringsView::class)

    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        this.feed = channel
        this.feature = feature
        itemViewVM.init(feature, channel)
    }

    fun onSelected() {
        feed?.let {
            view?.onChannelSelected(it)
        }
    }
}
