/*
 * Drives a microphone recording screen through a shared recorder view model: it supplies the
 * recording request, mirrors the recorder's availability into a global flag, and exposes play,
 * send and re-record actions. player and strings must be set before init or before the request is
 * read, because both are lateinit. Before a recording is played, the player's current service and
 * service list are saved so that onCleared can stop recording playback and put them back.
 */
package recording

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import app.lifecycle2.ActivityLifecycleTracker
import app.logging3.debug
import app.mvvm.ViewBoundViewModel
import app.microphone.RecordingContent
import app.microphone.RecordingRequest
import app.permission.PermissionRationaleText
import rk.PlaybackService
import app.recording.RecordedStationSource
import app.recording.RecordingAvailability
import app.resources4.DrawableIds2
import app.share.ShareIntentSender
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.record.microphone.Recorder
import com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import kotlin.math.roundToLong
import kotlin.random.Random

class RecordMicrophoneViewModel : ViewBoundViewModel<RecordMicrophoneViewModel.RecordMicrophoneView>(),
    AIMMicrophoneRecorderViewVM.View {


    var feature: Startup.Station.Feature? = null
    /**
     * Holds the service that was playing before recording playback began; it is saved in
     * onPlayRecordingSelected and restored in onCleared.
     */
    private var playbackService: PlaybackService? = null

    lateinit var player: PlayerController

    lateinit var strings: Languages.Language.Strings

    lateinit var style: Styles.Style

    var playbackControlsColor: Int = Color.WHITE

    lateinit var primaryColor: PrimaryColor

    /**
     * Kept in a field so that the same instance registered in init can be removed in onCleared.
     */
    private val recordingAvailableObserver = Observer<Boolean> { available ->
        postRecordingAvailable(available)
    }

    val microphoneRecorderVM: AIMMicrophoneRecorderViewVM by ParentViewModelLazy(
        this,
        AIMMicrophoneRecorderViewVM::class
    )

    val floatZero = MutableLiveData<Float>(0f)

    /**
     * Seeded with the current time; supplies the random suffix for each recording id.
     */
    private val random = Random(System.currentTimeMillis())


    /**
     * Evaluated once at construction; true only when the station has a banner advert and the core
     * reports that the banner is shown.
     */
    val isBannerAdDisplayed = TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.BANNER).isNotEmpty() && TemplateAppCore.isBannerAdDisplayed()

    private fun buildRecordingMetadata() : RecordedStationSource {
        val recordingMetadata =
            RecordedStationSource().apply {
                // Each call makes a new random id, so every read of recordMicrophoneRequest yields
                // distinct content.
                theId = "microphone_recording_${random.nextLong()}"
                // With no current station, the title begins with the text null.
                theTitle = "${TemplateAppCore.getCurrentStation()?.theTitle} - Microphone recording"
                theDescription = "Your microphone recording"
                theImageErrorRes = DrawableIds2.launcher
            }
        return recordingMetadata
    }

    private fun postRecordingAvailable(available: Boolean) {
        RecordingAvailability.isRecordingAvailable.value = available
    }
    private var playbackServices = listOf<PlaybackService>()


    fun getCountDownTimeText(progressPercentage: Float): String {

        debug("progress : $progressPercentage")
        // Counts down in seconds. With the 120000 ms duration, max is 120, and at 25 percent
        // progress the result is 120 - 1.2 * 25 = 90.
        val max = recordMicrophoneRequest.durationMs / 1000f
        val currentPosition = max - max / 100 * progressPercentage
        return currentPosition.roundToLong().toString()
    }

    interface RecordMicrophoneView : ViewBoundViewModel.ViewBinderI<RecordMicrophoneViewModel> {
        override fun bindData(vm: RecordMicrophoneViewModel)
        fun emailStation(shareIntentSender: ShareIntentSender)
    }

    /**
     * Built again on every access, with a 120-second limit and no automatic start after permission
     * is granted; missing rationale strings become empty.
     */
    override val recordMicrophoneRequest: RecordingRequest
        get() {
            val metadata = buildRecordingMetadata()
            val rationaleText = strings.run {
                PermissionRationaleText(
                    android_permissions_record_audio_request ?: "",
                    android_permissions_retry ?: "",
                    android_permissions_confirmation ?: ""
                )
            }
            val micFilename = "microphone_recording.3gp"
            return RecordingRequest(
                micFilename,
                audioEncoder = 3,
                content = metadata,
                permissionRationalText = rationaleText,
                durationMs = 120000L,
                startRecordingFollowingPermission = false,
            )
        }


    fun init(pageIndexer: PageIndexer?) {

        // Falls back to a new RECORD_AUDIO feature when the station defines none, so feature is
        // never null after init.
        val feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.RECORD_AUDIO).firstOrNull() ?: kotlin.run {
            Startup.Station.Feature().apply {
                this.type = Startup.FeatureType.RECORD_AUDIO
            }
        }
        this.feature = feature

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.RECORD_MESSAGE, feature)
        // The recorder is initialised and given this view before its availability is observed and
        // the view is bound.
        microphoneRecorderVM.init(Recorder, player)
        microphoneRecorderVM.setView(this)
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        microphoneRecorderVM.isRecordingAvailable.observeForever(recordingAvailableObserver)

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()

        // Only when a recording is playing is the player stopped and re-initialised with the saved
        // services.
        if (player.currentService is RecordingContent) {
            player.stop()
            playbackService?.let { currentService ->
                if (playbackServices.isEmpty()) {
                    playbackServices = listOf(currentService)
                }
                val indexOfCurrentService = playbackServices.indexOf(currentService).takeIf { it >= 0 } ?: 0
                player.init(playbackServices, indexOfCurrentService)
            }
        }

        // Resets the shared availability flag when this view model is cleared.
        RecordingAvailability.isRecordingAvailable.value = false

        microphoneRecorderVM.isRecordingAvailable.removeObserver(recordingAvailableObserver)
    }

    fun onPlayRecordingSelected() {
        // Saves the player state only when it is not already playing a recording, so toggling
        // twice keeps the real service saved.
        if (player.currentService !is RecordingContent) {
            playbackService = player.currentService
            playbackServices = player.serviceList ?: emptyList()
        }
        microphoneRecorderVM.recordingOnPlaybackToggle()
    }

    fun onSendRecordingSelected() {
        // Without a recording URI, nothing is shared or logged.
        microphoneRecorderVM.recordingUri?.let { uri ->
            view?.emailStation(
                ShareIntentSender(
                    recipients = TemplateAppCore.getCurrentStationRecordAudioEmails(),
                    subject = "${strings.record_page_title} - ${TemplateAppCore.getCurrentStation()?.name}",
                    files = arrayListOf(uri),
                )
            )

            // After the share request, sends an analytics event tagged with the current fragment's
            // class and the station name, or an empty name if there is none.
            Analytics.newEvent(
                AnalyticsRepo.TemplateAppEventType.CONTACT_RECORDED_MESSAGE_SENT,
                ActivityLifecycleTracker.currentFragment?.javaClass,
            ).apply {
                values[AnalyticsRepo.TemplateAppPlaceHolderType.STATION_NAME] = TemplateAppCore.getCurrentStation()?.name ?: ""
            }.also {
                AnalyticsRepo.sendAnalyticEvent(it)
            }

        }
    }

    fun reRecord() {
        // Deletes the current recording, then returns the recorder state to INIT.
        microphoneRecorderVM.deleteRecording()
        microphoneRecorderVM.state.value = AIMMicrophoneRecorderViewVM.State.INIT
    }

}
