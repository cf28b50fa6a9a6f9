/*
 * Presents one play bar entry. It reads the title, the description and a subtitle that depends on
 * the service type from the item's service. On a click it either asks the view to switch to a
 * station or starts the shared player on the item's playlist at the service's position. init
 * supplies the item and the parent play bar model, and strings must be set before subTitle is read
 * for a past episode.
 */
package com.renvolia.templateapp.viewmodel.adapter.playbar

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.playbar.PlayBarItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import time.toDate
import time.toDateAsString
import app.logging3.Logger

class PlayBarItemVM : BaseViewModel<PlayBarItemVM.PlayBarItemView>() {

    interface PlayBarItemView : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun bindData(vm: PlayBarItemVM) {}

        fun expandCard()
        fun switchStation(station: Startup.Station)
    }

    var playBarItem: PlayBarItem? = null
    var phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM? = null

    val description
        get() = playBarItem?.service?.description
    /**
     * A station shows its description and an on-demand item its publish date as day, short month
     * and year. An episode shows its formatted date and time once it is in the past, and its
     * programme date otherwise. Any other service type, or no item, gives null.
     */
    val subTitle
        get() = playBarItem?.service?.let { service ->
            when (service) {
                is Startup.Station -> service.description
                is ODItem -> service.publishDate?.toDate()
                    ?.toDateAsString(format = "d MMM yyyy")
                is Episode -> if (service.isInPast) service.getDateTime(strings)
                else service.programmeDate
                else -> null
            }
        }
    val title
        get() = playBarItem?.service?.title

    lateinit var strings: Languages.Language.Strings

    val flipCard = MutableLiveData<Boolean>()

    fun expandCard() {
        view?.expandCard()
    }

    fun flipCard() {
        // An unset state counts as flipped, so the first flip clears it
        flipCard.value = !(flipCard.value ?: true)
    }

    fun init(
        playBarItem: PlayBarItem?,
        phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM?
    ) {
        this.playBarItem = playBarItem
        this.phoneAndTabletPlayBarVM = phoneAndTabletPlayBarVM
    }

    override fun onCleared() {
        // Sets the card back to unflipped before the base teardown runs.
        flipCard.value = false
        super.onCleared()
    }

    fun onServiceClicked() {
        playBarItem?.service?.also { service ->
            if (service is Startup.Station)
                view?.switchStation(service)
            else {
                // A missing playlist, or a service that is not in it, gives -1, which logs a
                // warning instead of starting playback.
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
     * True only for on-demand items and episodes; stations and a missing item give false.
     */
    fun shouldShowInfo(): Boolean {
        return playBarItem?.service?.run { this is ODItem || this is Episode }
            ?: false
    }
}
