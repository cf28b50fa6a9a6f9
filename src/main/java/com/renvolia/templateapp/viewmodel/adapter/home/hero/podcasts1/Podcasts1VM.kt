/*
 * Drives a home hero card by copying the player's current service into LiveData fields that a
 * bound view observes. init stores the hero slide, renders the current state once, then registers
 * a service-change listener and a player-event listener; onCleared removes both. Each service
 * change reseeds the progress value and reruns updateState. Progress events from the on-demand
 * source feed odProgress directly. The player field must be assigned before init, since both
 * updateState and the listener registration read it.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1

import app.actionsheet.BannerContent as ActionSheetMetadata
import base.BaseViewModel as BindingViewModel
import app.color.PrimaryColor as ThemeColor
import rk.PlaybackService as PlayableService
import rk.PlayerEventListener
import rk.ServiceSourceListener as ServiceChangeListener
import rk.PlaySource as SourceChange
import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.OptionType

class Podcasts1VM : BaseViewModel<Podcasts1VM.View2>() {

    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Callback interface the bound view implements; bindData has an empty default, so implementers
     * only have to handle option selections.
     */
    interface View2 : BindingViewModel.BaseViewI<Podcasts1VM> {

        override fun bindData(vm: Podcasts1VM) {}

        fun onOptionSelected(type: OptionType)

    }

    val title = MutableLiveData<String>()

    val artImageUrl = MutableLiveData<String>()
    val artImageErrorUrl = MutableLiveData<String>()

    val podcastInfoVisible = MutableLiveData<Boolean>()
    val blurBackgroundImage = MutableLiveData<Boolean>()
    /**
     * Progress for on-demand playback, in whatever units the player reports through events and its
     * progress property.
     */
    val odProgress = MutableLiveData<Int>()
    val descriptionAvailable = MutableLiveData<Boolean>()

    lateinit var player: AIMPlayer<*>

    /**
     * Supplies the card's artwork when the current service is neither an ODItem nor an Episode.
     */
    private var heroSlide: Startup.Station.Feature.HeroSlide? = null

    /**
     * Service from the previous updateState call, compared by equality to decide whether title and
     * artwork need refreshing.
     */
    private var lastService: PlayableService? = null

    private fun updateState() {
        val service = player.currentService
        when (service) {
            is ODItem -> {
                podcastInfoVisible.value = true
                blurBackgroundImage.value = true

                // Title and artwork only change when a different service starts playing
                if (service != lastService) {
                    title.value = service.title

                    artImageUrl.value = service.imageUrl
                    artImageErrorUrl.value = service.feed.thumbnailImageUrl
                }
                descriptionAvailable.value = !service.description.isNullOrEmpty()
            }
            is Episode -> {
                podcastInfoVisible.value = true
                blurBackgroundImage.value = true

                if (service != lastService) {
                    title.value = service.title

                    // Prefers the square image and falls back to the widescreen one; if both are
                    // null the URL is null and only the default schedule feature image remains as
                    // the error image.
                    artImageUrl.value = service.squareImage ?: service.widescreenImage
                    artImageErrorUrl.value = TemplateAppCore.getDefaultFeatureImage(Startup.FeatureType.SCHEDULE)
                }
                descriptionAvailable.value = !service.episodeDescription.isNullOrEmpty()
            }
            else -> {
                // With no podcast or episode playing, the card shows the hero slide's image and
                // clears the title; descriptionAvailable is not touched here and keeps its
                // previous value.
                podcastInfoVisible.value = false
                blurBackgroundImage.value = false

                title.value = ""
                artImageUrl.value = heroSlide?.url
                artImageErrorUrl.value = null
            }
        }
        lastService = service
    }

    /**
     * Snapshots the current artwork and title for an action sheet; a title that was never set
     * becomes an empty string.
     */
    fun getNowPlayingMetadata(): ActionSheetMetadata = ActionSheetMetadata(
        artImageUrl.value,
        artImageErrorUrl.value,
        null,
        title.value ?: "",
        ""
    )


    fun init(slide: Startup.Station.Feature.HeroSlide) {
        heroSlide = slide

        // Renders immediately so the card reflects whatever is already playing before any listener
        // callback arrives.
        updateState()

        player.addServiceChangeListener(serviceChangeListener)
        player.addPlayerEventListener(playerEventListener)
    }

    override fun onCleared() {
        super.onCleared()
        player.removeServiceChangeListener(serviceChangeListener)
        player.removePlayerEventListener(playerEventListener)
    }


    /** Listeners **/

    private val playerEventListener = object : PlayerEventListener {

        override fun playerEventReceived(evt: AIMPlayerEvent) {
            when {
                evt.type == SourceType.IP_OD && evt.event == AIMPlayerEvent.PlayerEvent.PROGRESS -> {
                    // Reads the "progress" key from the event data, giving 0 when the key is
                    // absent or the data is null.
                    odProgress.value = evt.data?.getInt("progress", 0) ?: 0
                }
            }
        }

    }

    private val serviceChangeListener = object : ServiceChangeListener {
        override fun onServiceChanged(to: PlayableService?) {
            // Reseeds progress from the player on each service change, so the new item does not
            // show the previous item's value until its first progress event.
            odProgress.value = player.progress
            updateState()
        }

        override fun onSourceChanged(to: SourceChange?) {
        }
    }

    /** Button press callbacks **/

    fun onMoreInfoSelected() {
        view?.onOptionSelected(OptionType.MORE_INFO)
    }

    fun onMoreOptionSelected() {
        view?.onOptionSelected(OptionType.MORE)
    }

}
