/*
 * Bridges the app's current service metadata into a child player view model. init subscribes an
 * observer and then seeds the child with the current metadata, substituting empty strings and -1
 * for missing values. Each later metadata change resets the text and picks the artwork. onCleared
 * removes the observer.
 */
package com.renvolia.templateapp.core.viewmodel.view.playbar

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.player3.PlayerViewModel as PlayBarVM
import androidx.lifecycle.Observer
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import app.playbar2.TimeFormatter
import app.artwork.StationLockscreenLogoImage

class TAPlayBarVM : BaseViewModel<Any>() {

    /**
     * The child view model is created lazily on the first read of playBarVM.
     */
    private val playBarVMLazy = ChildAIMViewModelLazy(this, PlayBarVM::class)
    val playBarVM get() = playBarVMLazy.value

    /**
     * Must be assigned before init, which passes it to the child and which updatePlayBar reads;
     * reading it earlier throws.
     */
    lateinit var player: AIMPlayer<*>
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor
    fun init() {
        TemplateAppCore.startObservingCurrentServiceMetaData(metadataObserver)

        with(TemplateAppCore.currentServiceMetaData) {
            playBarVM.init(
                messageTitle ?: "",
                messageText ?: "",
                largeImageUrl ?: "",
                largeImageErrorUrl ?: "",
                largeImageErrorRes ?: -1,
                player, TimeFormatter()
            )
        }
    }

    /**
     * Kept as a field so that the same instance can be passed to
     * stopObservingCurrentServiceMetaData in onCleared.
     */
    private val metadataObserver: Observer<NotificationDetail?> =
            Observer { updatePlayBar(this, it) }

    private fun updatePlayBar(
            viewModel: TAPlayBarVM,
            metaData: NotificationDetail?
    ) {
        // Null metadata sets both texts to empty strings.
        viewModel.playBarVM.setText(metaData?.messageTitle ?: "", metaData?.messageText ?: "")

        val track = TracksFeedRepo.getCurrentNowPlaying()
        // Metadata artwork is used when a track is now playing, a show is current, or the player's
        // service is an ODItem.
        if (track != null || ScheduleFeedRepo.getCurrentShow() != null || viewModel.player.currentService is ODItem) {
            viewModel.playBarVM
                    .setArtImage(
                            metaData?.largeImageUrl ?: "",
                            metaData?.largeImageErrorUrl,
                            metaData?.largeImageErrorRes
                    )
        } else {
            // Nothing playing to show art for: fall back to the station logo
            TemplateAppCore.currentStation?.let {

                // The error image comes from the station id; a null id leaves errorRes null. With
                // no current station, the art is left unchanged.
                viewModel.playBarVM.setArtImage(
                        it.lockScreenLogoUrl ?: "",
                        errorRes = it.stationId?.let { stationId -> StationLockscreenLogoImage(stationId).resourceId }
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        TemplateAppCore.stopObservingCurrentServiceMetaData(metadataObserver)
    }

}
