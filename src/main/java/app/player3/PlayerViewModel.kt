/*
 * Exposes LiveData for a player screen (text, artwork and next/previous availability) driven by a
 * PlayerController. init must run first: it stores the controller, subscribes for service and
 * source changes, sets the initial text and art, starts the nested playable item model with the
 * current service, and reads the navigation state. A service change refreshes all of these, while
 * a source change refreshes only the nested model. Before init or after onCleared, the controller
 * is null, so the control methods do nothing.
 */
package app.player3

import androidx.lifecycle.MutableLiveData
import app.mvvm.LifecycleViewModel
import app.playback.viewmodel.PlayerViewModel as BasePlayableItemVM
import app.playback.viewmodel.TimeStringFormatter
import app.playback.viewmodel.TimeStringFormatterImpl
import rk.PlaybackService
import rk.PlaySource
import rk.ServiceSourceListener
import com.renvolia.framework.base.player.PlayerController

open class PlayerViewModel()
    : LifecycleViewModel(), ServiceSourceListener {

    // region Assigned Properties
    private var player: PlayerController? = null

    /**
     * These serve as defaults for init when the caller passes no formatters.
     */
    private var liveTimeFormatter: TimeStringFormatter = TimeStringFormatterImpl()
    private var odTimeFormatter: TimeStringFormatter = TimeStringFormatterImpl()
    // endregion

    // region Properties
    var title: MutableLiveData<String> = MutableLiveData()
    var subTitle: MutableLiveData<String> = MutableLiveData()
    var artImageUrl: MutableLiveData<String> = MutableLiveData()
    var artImageErrorUrl: MutableLiveData<String?> = MutableLiveData()
    var artImageErrorRes: MutableLiveData<Int?> = MutableLiveData()

    val playableItemVM = BasePlayableItemVM()

    val hasNext = MutableLiveData<Boolean>()
    val hasPrevious = MutableLiveData<Boolean>()
    // endregion

    // region Private Methods
    private fun updateNavigationState() {
        // A missing controller yields false, so both flags read false before init or after
        // clearing.
        hasNext.value = player?.hasNext() ?: false
        hasPrevious.value = player?.hasPrevious() ?: false
    }
    // endregion

    // region LifecycleViewModel
    fun init(
            title: String = "",
            subTitle: String = "",
            artImageUrl: String = "",
            artImageErrorUrl: String? = null,
            artImageErrorRes: Int? = null,
            player: PlayerController,
            liveTimeStringFormatter: TimeStringFormatter = liveTimeFormatter,
            odTimeStringFormatter: TimeStringFormatter = odTimeFormatter) {

        this.player = player
        // This listener is removed again in onCleared.
        player.addServiceChangeListener(this)

        setText(title, subTitle)
        setArtImage(artImageUrl, artImageErrorUrl, artImageErrorRes)

        playableItemVM.init(player.currentService, null, player, liveTimeStringFormatter, odTimeStringFormatter)

        updateNavigationState()
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the listener stops callbacks into a cleared model, and nulling the controller
        // turns the control methods into no-ops.
        player?.removeServiceChangeListener(this)
        player = null

        playableItemVM.onCleared()
    }
    // endregion

    // region ServiceSourceListener
    override fun onServiceChanged(to: PlaybackService?) {

        playableItemVM.setNewService(to)

        val newTitle = to?.title ?: ""
        val newSubTitle = to?.description ?: ""
        setText(newTitle, newSubTitle)

        val newArtImageUrl = to?.imageUrl ?: ""
        // Unlike init's null defaults, a missing service sets an empty error URL and an error
        // resource of -1, so observers get non-null values here.
        val newArtImageErrorUrl = to?.imageErrorUrl ?: ""
        val newArtImageErrorRes = to?.imageErrorRes ?: -1
        setArtImage(newArtImageUrl, newArtImageErrorUrl, newArtImageErrorRes)

        updateNavigationState()
    }

    override fun onSourceChanged(to: PlaySource?) {
        // Only the nested model is refreshed, with the controller's current service; text, art and
        // navigation flags keep their values.
        playableItemVM.setNewService(player?.currentService)
    }
    // endregion

    // region Player Methods
    fun seekBackward() { player?.seekBackward() }
    fun seekForward() { player?.seekForward() }

    fun skipBackward() { player?.skipBackward() }
    fun skipForward() { player?.skipForward() }
    // endregion

    // region Method Methods
    fun setArtImage(artImageUrl: String, artErrorUrl: String? = null, errorRes: Int? = null) {
        this.artImageUrl.value = artImageUrl

        // Because these default to null, a call with only an image URL also clears any earlier
        // error URL and resource.
        this.artImageErrorUrl.value = artErrorUrl
        this.artImageErrorRes.value = errorRes
    }

    fun setText(title: String = "", subTitle: String = "") {
        this.title.value = title
        this.subTitle.value = subTitle
    }
    // endregion
}
