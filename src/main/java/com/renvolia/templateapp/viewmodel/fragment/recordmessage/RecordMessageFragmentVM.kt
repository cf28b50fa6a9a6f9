/*
 * Drives a page that records a microphone message, plays it back through the shared player and
 * emails it to the station. A child recorder view model does the recording work, and this class
 * supplies its request, forwards play, re-record and send actions to it, and mirrors its
 * availability flag into RecordingAvailability. Before the recording is played, the player's
 * current service and list are saved so that onCleared can restart them. strings and player must
 * be assigned before init or any read of the recording request.
 */
package com.renvolia.templateapp.viewmodel.fragment.recordmessage

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import rk.PlaybackService
import app.microphone.RecordingRequest
import app.microphone.RecordingContent
import app.permission.PermissionRationaleText
import app.recording.RecordedStationSource
import app.recording.RecordingAvailability
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging3.debug
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.record.microphone.Recorder
import com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM
import app.resources4.DrawableIds2 as Drawables
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import kotlin.math.roundToLong
import kotlin.random.Random
import app.lifecycle2.ActivityLifecycleTracker as ActivityTracker
import app.share.ShareIntentSender as EmailAddress

class RecordMessageFragmentVM : BaseViewModel<RecordMessageFragmentVM.RecordMessageView>(), AIMMicrophoneRecorderViewVM.View {

    // Keeps the shared recording status in sync with the recorder
    private val recordingAvailableObserver = Observer<Boolean> { isAvailable ->
        RecordingAvailability.isRecordingAvailable.value = isAvailable
    }

    interface RecordMessageView : BaseViewModel.BaseViewI<RecordMessageFragmentVM> {
        fun emailStation(email: EmailAddress?)
    }

    /**
     * The strings for the current language of the app
     */
    lateinit var strings: Languages.Language.Strings

    /**
     * The style for the current app style
     */
    lateinit var style: Styles.Style

    /**
     * The primary color
     */
    lateinit var primaryColor: ThemeColor

    /**
     * The A.I.M player
     */
    lateinit var player: PlayerController

    /**
     * The playback controls color
     */
    var playbackControlsColor: Int = Color.WHITE

    /**
     *  A feature belonging to the page
     */
    var feature: Startup.Station.Feature? = null


    /**
     * previously played playable service to resume on close
     */
    private var recordingService: PlaybackService? = null
    /**
     * Service list captured alongside recordingService, used to rebuild the player's queue in
     * onCleared.
     */
    private var serviceList: List<PlaybackService> = emptyList()

    /**
     * Lazily created child recorder. init hands it the Recorder and player and registers this
     * class as its view.
     */
    val microphoneRecorderVM: AIMMicrophoneRecorderViewVM by ChildAIMViewModelLazy(this, AIMMicrophoneRecorderViewVM::class)

    val floatZero = MutableLiveData<Float>(0f)

    /**
     * Computed once at construction: true only if the station has at least one banner advert and
     * the core reports banner ads as displayed.
     */
    val isBannerAdDisplayed = TemplateAppCore.getCurrentStationAdvertByType(Startup.AdvertType.BANNER).isNotEmpty() &&
        TemplateAppCore.isBannerAdDisplayed()

    /**
     * Built anew on every read, so each access also creates a fresh recording item with a new
     * random id. durationMs 120000 caps a recording at 120 seconds.
     */
    override val recordMicrophoneRequest: RecordingRequest get() {
        return RecordingRequest(
            outPutFileName = "microphone_recording.3gp",
            audioEncoder = 3,
            content = buildRecordingItem(),
            permissionRationalText = PermissionRationaleText(
                permissionRational = strings.android_permissions_record_audio_request ?: "",
                permissionRationalNegativeText = strings.android_permissions_retry ?: "",
                permissionRationalPositiveText = strings.android_permissions_confirmation ?: ""
            ),
            durationMs = 120000L,
            startRecordingFollowingPermission = false,
        )
    }

    private val random = Random(System.currentTimeMillis())
    private fun buildRecordingItem(): RecordedStationSource {
        return RecordedStationSource().apply {
            theId = "microphone_recording_${random.nextLong()}"
            theTitle = "${TemplateAppCore.getCurrentStation()?.theTitle} - Microphone recording"
            theDescription = "Your microphone recording"
            theImageErrorRes = Drawables.launcher
        }
    }

    /**
     * Falls back to a bare RECORD_AUDIO feature when the station has none, so feature is non-null
     * afterwards and the page indexer still receives a feature.
     */
    fun init(pageIndexer: PageIndexer?) {

        // Get RecordAudio feature
        feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.RECORD_AUDIO).firstOrNull()
            ?: Startup.Station.Feature().apply { type = Startup.FeatureType.RECORD_AUDIO }

        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.RECORD_MESSAGE, feature)

        microphoneRecorderVM.init(Recorder, player)
        microphoneRecorderVM.setView(this)
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer. Until
        // then, each availability change is copied into the shared flag.
        microphoneRecorderVM.isRecordingAvailable.observeForever(recordingAvailableObserver)

        view?.bindData(this)
    }

    /**
     * Destroy the view model when it is no longer needed
     */
    override fun onCleared() {

        super.onCleared()

        // Play previous service
        if (player.currentService is RecordingContent) {
            // Only when the player is on the recording is it stopped and the saved service
            // restarted. If no list was saved, the service alone becomes the list. A missing index
            // falls back to 0, so a service absent from a two-item list restarts that list at its
            // first item.
            player.stop()
            recordingService?.let { service ->
                if (serviceList.isEmpty()) {
                    serviceList = serviceList.plus(service)
                }
                player.init(serviceList, serviceList.indexOf(service).let {
                    if (it < 0) {
                        0
                    } else {
                        it
                    }
                })
            }
        }

        // The shared flag is forced to false before the observer is removed, so it stops reporting
        // availability once this page is gone.
        RecordingAvailability.isRecordingAvailable.value = false
        microphoneRecorderVM.isRecordingAvailable.removeObserver(recordingAvailableObserver)
    }

    fun onPlayRecordingSelected() {
        // Get recording playable service (play/pause logic handled by MicrophoneRecorderViewVM)
        if (player.currentService !is RecordingContent) {
            // Only a non-recording service is saved, so toggling playback of the recording
            // repeatedly keeps the service that was playing before it.
            recordingService = player.currentService
            serviceList = player.serviceList ?: emptyList()
        }
        microphoneRecorderVM.recordingOnPlaybackToggle()
    }

    fun onSendRecordingSelected() {

        // Without a recording uri, nothing is sent and no analytics event is logged. Otherwise the
        // station's record-audio emails receive the file, and the send is tracked with the station
        // name.
        microphoneRecorderVM.recordingUri?.let { uri ->

            view?.emailStation(
                EmailAddress(
                    recipients = TemplateAppCore.getCurrentStationRecordAudioEmails(),
                    subject = "${strings.record_page_title} - ${TemplateAppCore.getCurrentStation()?.name}",
                    files = arrayListOf(uri),
                )
            )

            // On message sent
            AnalyticsRepo.sendAnalyticEvent(
                Analytics.newEvent(
                    AnalyticsRepo.TemplateAppEventType.CONTACT_RECORDED_MESSAGE_SENT,
                    ActivityTracker.currentFragment?.javaClass
                ).apply {
                    values[(AnalyticsRepo.TemplateAppPlaceHolderType.STATION_NAME)] = TemplateAppCore.getCurrentStation()?.name ?: ""
                }
            )
        }
    }

    fun reRecord() {
        microphoneRecorderVM.deleteRecording()
        microphoneRecorderVM.state.value = AIMMicrophoneRecorderViewVM.State.INIT
    }

    fun getCountDownTimeText(progress: Float): String {
        debug("progress : $progress")
        // Remaining seconds for a progress from 0 to 100. A duration of 120000 ms gives 120, minus
        // 1.2 per progress point, so progress 25 yields 120 - 30 = 90 and the text "90", and
        // progress 100 reaches 0. Each call builds a full request just to read durationMs.
        return recordMicrophoneRequest.durationMs.toFloat().div(1000)
            .let { it.minus((it / 100) * progress) }
            .roundToLong().toString()
    }
}
