package stylecolor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.artwork.StationFeedDefaultImage
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages.Language.Strings
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles.Style
import javax.inject.Inject
import login2.LoginDelegate

/**
 * Child view model of one podcast channel (title, episode count, lock state, fallback image),
 * as ODChannelItemViewVM, for the injected screens. Style and strings come in through the
 * constructor, the primary colour as a field (ColoredStringsViewFactory/MembersInjector).
 */
class ColoredStringsView @Inject constructor(var style: Style, var strings: Strings) :
    ViewBoundViewModel<ColoredStringsView.ViewBinder>() {

    interface ViewBinder : ViewBoundViewModel.ViewBinderI<ColoredStringsView> {
        override fun bindData(vm: ColoredStringsView) {}
    }

    private var feature: Startup.Station.Feature? = null
    private var feed: Startup.Station.Feed? = null

    var title: String? = null
    var description: String? = null
    var subTitle: String? = null
    var subTitleVisible: Boolean = false
    var imageUrl: String? = null
    var defaultImageRes: Int? = null

    @Inject
    lateinit var primaryColor: PrimaryColor
    private var loggedInObs: MutableLiveData<Boolean>? = null
    private val loginObserver = Observer<Boolean> { updateLockState(it) }
    var contentLocked = MutableLiveData<Boolean>()

    private fun updateLockState(loggedIn: Boolean) {
        contentLocked.value = feature?.shouldLockForLoginState(loggedIn) ?: contentLocked.value
    }

    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        this.feed = channel
        this.feature = feature

        imageUrl = channel.thumbnailImageUrl
        title = channel.title
        description = channel.description

        val featureId = feature.id
        val channelId = channel.id
        val items = if (featureId != null && channelId != null) ODFeedRepo.getODItemsForId(featureId, channelId) else null
        val subSize = items?.size ?: 0
        subTitle = subSize.toString() + " " + strings.podcasts_channel_list_episodes
        subTitleVisible = subSize > 0

        contentLocked.value = feature.shouldLockForLoginState(LoginDelegate.isLoggedIn())
        loggedInObs = LoginDelegate.getLoggedInObs().apply { observeForever(loginObserver) }

        val stationId = TemplateAppCore.getCurrentStation()?.stationId
        if (stationId != null && featureId != null && channelId != null) {
            defaultImageRes = StationFeedDefaultImage(stationId, featureId, channelId).resourceId
        }

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        loggedInObs?.removeObserver(loginObserver)
    }
}
