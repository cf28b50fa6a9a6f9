package gartetro

import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import javax.inject.Inject
import stylecolor.ColoredStringsView

/**
 * One podcast channel cell of a content belt (as ContentBeltODChannelItemViewVM): its item view
 * model shows the channel, a selection is handed to the view. Style is injected as a field
 * (StyledScreenFactory/MembersInjector).
 */
class ContentBeltOdChannelItemViewModel @Inject constructor() :
    ViewBoundViewModel<ContentBeltOdChannelItemViewModel.ViewCallbacks>() {

    interface ViewCallbacks : ViewBoundViewModel.ViewBinderI<ContentBeltOdChannelItemViewModel> {
        override fun bindData(vm: ContentBeltOdChannelItemViewModel) {}

        fun onChannelSelected(channel: Startup.Station.Feed)
    }

    val itemViewVM: ColoredStringsView by ParentViewModelLazy(this, ColoredStringsView::class)

    @Inject
    lateinit var style: Styles.Style

    private var feed: Startup.Station.Feed? = null
    private var feature: Startup.Station.Feature? = null

    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        this.feed = channel
        this.feature = feature
        itemViewVM.init(feature, channel)
    }

    fun onSelected() {
        feed?.let { channel -> view?.onChannelSelected(channel) }
    }
}
