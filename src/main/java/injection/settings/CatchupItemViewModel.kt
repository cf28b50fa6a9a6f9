package injection.settings

import app.inject.styledholders.SchedulePlayerViewModel
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import java.util.Locale
import javax.inject.Inject
import time.toDate
import time.toDateAsString

/**
 * One catch-up episode cell (as ContentBeltCatchupItemVM): day and time of the episode, its
 * player state in episodeVM; a selection is handed to the view. Style and strings are injected
 * as fields (SettingsStylesStringsFactory/MembersInjector).
 */
class CatchupItemViewModel @Inject constructor() : ViewBoundViewModel<CatchupItemViewModel.Bindable>() {

    interface Bindable : ViewBoundViewModel.ViewBinderI<CatchupItemViewModel> {
        override fun bindData(vm: CatchupItemViewModel) {}
        fun onItemSelected(item: Episode)
    }

    private var episode: Episode? = null

    val episodeVM: SchedulePlayerViewModel by ParentViewModelLazy(this, SchedulePlayerViewModel::class)

    @Inject
    lateinit var strings: Languages.Language.Strings
    @Inject
    lateinit var style: Styles.Style

    var dateTime: String? = null

    fun init(item: Episode, feature: Startup.Station.Feature) {
        episode = item
        episodeVM.init(item, listOf(item), feature)

        val eDate = item.startTime?.let { startTime ->
            startTime.toDate()?.toDateAsString(Locale.forLanguageTag(TemplateAppCore.languageCode), "EEE dd MMM")
        }
        dateTime = "$eDate, ${episodeVM.time}"
    }

    fun onItemSelected() {
        episode?.let { selected -> view?.onItemSelected(selected) }
    }
}
