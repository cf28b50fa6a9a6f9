package app.di.localized

import androidx.lifecycle.MutableLiveData
import app.logging3.Logger
import app.mvvm.ViewBoundViewModel
import app.playbar.PlayBarViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import time.toDate
import time.toDateAsString

/**
 * Item view model for one play bar carousel card of [PlayBarViewModel]; its service may be a
 * station, an on-demand item or an episode. Strings are injected by LocalizedMembersInjector.
 */
class ExpandableCardItem : ViewBoundViewModel<ExpandableCardItem.PlayBarItemViewModelListener>() {

    interface PlayBarItemViewModelListener : ViewBinderI<ExpandableCardItem> {
        override fun bindData(vm: ExpandableCardItem) {}

        fun expandCard()
        fun switchStation(station: Startup.Station)
    }

    var playBarItem: PlayBarItem? = null
    var phoneAndTabletPlayBarVM: PlayBarViewModel? = null

    lateinit var strings: Languages.Language.Strings

    val description
        get() = playBarItem?.service?.description
    val subTitle
        get() = playBarItem?.service?.let { service ->
            when (service) {
                is Startup.Station -> service.description
                is ODItem -> service.publishDate?.toDate()?.toDateAsString(format = "d MMM yyyy")
                is Episode -> if (service.isInPast) service.getDateTime(strings) else service.programmeDate
                else -> null
            }
        }
    val title
        get() = playBarItem?.service?.title

    val flipCard = MutableLiveData<Boolean>()

    fun init(item: PlayBarItem?, playBarItemViewModel: PlayBarViewModel?) {
        this.playBarItem = item
        this.phoneAndTabletPlayBarVM = playBarItemViewModel
    }

    fun expandCard() {
        view?.expandCard()
    }

    fun flipCard() {
        // An unset state counts as flipped, so the first flip clears it
        flipCard.value = !(flipCard.value ?: true)
    }

    override fun onCleared() {
        flipCard.value = false
        super.onCleared()
    }

    /**
     * A station asks the view to switch to it; any other service plays its item's playlist from
     * its own position.
     */
    fun onServiceClicked() {
        playBarItem?.service?.also { service ->
            if (service is Startup.Station)
                view?.switchStation(service)
            else {
                val index = playBarItem?.playlist?.indexOf(service) ?: -1
                if (index >= 0)
                    playBarItem?.playlist?.also { playlist ->
                        phoneAndTabletPlayBarVM?.player?.play(playlist, index)
                    }
                else
                    Logger.w(service, "Could not find play bar item service")
            }
        }
    }

    /**
     * Info is offered only for on-demand items and episodes, never for stations or an unset
     * service.
     */
    fun shouldShowInfo(): Boolean {
        return playBarItem?.service?.run { this is ODItem || this is Episode } ?: false
    }
}
