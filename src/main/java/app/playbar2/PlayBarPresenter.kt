/*
 * Drives the play bar from the current service's metadata. init registers metadataObserver with
 * TemplateAppCore and seeds the parent-scoped PlayerViewModel with the current metadata, the
 * player and a TimeFormatter; onCleared unregisters the same observer. player must be assigned
 * before init, because both init and the observer read it.
 */
package app.playbar2

import androidx.lifecycle.Observer
import app.artwork.StationLockscreenLogoImage
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import app.player3.PlayerViewModel
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TracksFeedRepo

class PlayBarPresenter : ViewBoundViewModel<ViewBoundViewModel.ViewBinderI<*>>() {

    // Players
    lateinit var player: PlayerController

    // ViewModels
    val playBarVM: PlayerViewModel by ParentViewModelLazy(this, PlayerViewModel::class)

    // Styles
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    /**
     * Runs on each metadata change; null fields become empty strings, so a null detail clears the
     * title and text.
     */
    private val metadataObserver: Observer<NotificationDetail?> = Observer { meta ->

        playBarVM.setText(meta?.messageTitle ?: "", meta?.messageText ?: "")

        // Metadata artwork is used only when a now-playing track, a current show or an on-demand
        // service exists; otherwise the station logo is shown, and with no current station the art
        // is left unchanged.
        if (TracksFeedRepo.getCurrentNowPlaying() != null ||
            ScheduleFeedRepo.getCurrentShow() != null || player.currentService is ODItem) {

            playBarVM.setArtImage(meta?.largeImageUrl ?: "",
                meta?.largeImageErrorUrl, meta?.largeImageErrorRes)
        } else {

            // Fall back to the current station's lock screen logo
            TemplateAppCore.currentStation?.let {
                // A null stationId leaves errorRes null, so no resource fallback is given.
                val stationLogoRes = it.stationId?.let { stationId -> StationLockscreenLogoImage(stationId).resourceId }
                playBarVM.setArtImage(
                    it.lockScreenLogoUrl ?: "",
                    errorRes = stationLogoRes
                )
            }
        }
    }

    fun init() {

        TemplateAppCore.startObservingCurrentServiceMetaData(metadataObserver)
        TemplateAppCore.currentServiceMetaData.apply {
            playBarVM.init(
                messageTitle ?: "",
                messageText ?: "",
                largeImageUrl ?: "",
                largeImageErrorUrl ?: "",
                largeImageErrorRes ?: -1,
                player,
                TimeFormatter()
            )
        }
    }

    override fun onCleared() {
        super.onCleared()

        TemplateAppCore.stopObservingCurrentServiceMetaData(metadataObserver)
    }

}
