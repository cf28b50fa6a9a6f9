/*
 * Drives per-ad tracking for an ad break. The ad at currentAdIndex is looked up in adsList and in
 * parallel lists that hold its duration, playback state and started flag, and its events go both
 * to listeners through notifyEvent and to trackings through the reporter. Once startMonitoring is
 * called, the main-thread handler runs verificationRunnable every 300 ms. Each run asks
 * continuousPlay for the continuous play time, turns it into a fraction of the ad duration and
 * lets positionTracker pick the newly crossed positions, then runs checkVolume. Volume changes
 * become mute and unmute trackings by comparison with isMute, and subclasses supply the player,
 * listeners, firing policy and the runnable.
 */
package ads.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import lorveno.AdSdk
import lorveno.PlayerProxy
import raltetor.AdLogger
import talrolin.AdEventReporter
import ads4.AdEventListener
import ads4.AdTrackingUrls
import analytics.AnalyticsCustomData
import analytics.AnalyticsLifecycle
import app.ads.PalNonceHandler
import app.galvezo.isActivePlaying
import app.module.ModuleEventImpl
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackStateEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackStateEvent.PlaybackErrorEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.PositionEvent
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.macro.MacroContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import z0.AdBaseManagerForModules
import z0.ModuleAd
import z0.ModuleEvent

@SuppressLint("VisibleForTests")
abstract class AdBreakState(val adsList: MutableList<ModuleAd>) : ContinuousPlayController, AdBaseManagerForModules {

    abstract override val videoViewId: Int?

    abstract fun notifyEvent(ae: AdEvent)

    abstract fun notifyModuleEvent(ae: ModuleEvent)
    abstract override fun addAd(ad: ModuleAd)
    abstract override fun setAdapter(adapter: AdTrackingUrls)
    abstract override fun removeAdBaseManagerAdapter()
    abstract override fun setListener(listener: AdEventListener)
    abstract override fun removeAdBaseManagerListener()
    abstract override fun skipAd()

    /**
     * Null until set. While it is null, sendEventsForCurrentVolume takes neither the mute nor the
     * unmute branch.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var isMute: Boolean? = null
    /**
     * Read by sendEventsForCurrentVolume, where zero counts as muted even when the player volume
     * is above zero.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal var systemVolume: Int = 0

    /**
     * Indexed by currentAdIndex in step with adsList. A null or missing entry makes
     * getCurrentAdDuration fall back to the ad's own duration.
     */
    internal val adDurationList = mutableListOf<Double?>()
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal val adStateList = mutableListOf<PlaybackStateEvent>()
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal val adStartedPlaying = mutableListOf<Boolean>()
    /**
     * -1 means no current ad, and most per-ad methods return early or find no ad in that case.
     */
    internal var currentAdIndex: Int = -1

    override var impressionsAndTrackingsReporting = AdEventReporter()

    /**
     * Records which positions have fired for the current ad. checkCurrentAdQuartiles feeds it
     * fractions of the ad duration.
     */
    internal val positionTracker = AdPositionTracker()

    // continuous play checks
    internal val mainHandler = Handler(Looper.getMainLooper())
    abstract val verificationRunnable : ContinuousPlayRunnable
    internal val isVerificationRunning: AtomicBoolean = AtomicBoolean(false)
    abstract override val currentTime: Double

    /**
     * Returns 0.0 when there is no current ad, which makes checkCurrentAdQuartiles skip. Otherwise
     * the recorded duration takes precedence over ad.duration.
     */
    protected fun getCurrentAdDuration(): Double {
        if (currentAdIndex == -1) {
            return 0.0
        }
        val adDuration = adDurationList.getOrNull(currentAdIndex)
        if (adDuration != null) return adDuration
        val ad = adsList.getOrNull(currentAdIndex)
        return ad?.duration ?: 0.0
    }

    /**
     * Sends the current ad's stored state to listeners and to trackings. Does nothing when the
     * index, ad or state is missing.
     */
    protected fun sendEventsForCurrentAdState() {
        if (currentAdIndex == -1) return
        val ad = adsList.getOrNull(currentAdIndex) ?: return
        val state = adStateList.getOrNull(currentAdIndex) ?: return
        val enabled = isAdFiringEnabled(currentAdIndex)
        notifyEvent(AdStateEvent(state, ad))
        impressionsAndTrackingsReporting.reportTrackings(this, ad, state, enabled)
    }

    /**
     * playerPosition comes from continuousPlay in seconds. Example: with duration 30, a position
     * of 29.7 is within the 0.5 s tolerance, so progress is 1.0 and the last positions fire even
     * if playback stops short. A position of 15 gives 0.5.
     */
    fun checkCurrentAdQuartiles(playerPosition: Double) {
        if (currentAdIndex == -1) return
        val duration = getCurrentAdDuration()
        // The negated comparison also rejects NaN durations, not only zero or negative ones.
        if (!(duration > 0.0)) {
            return
        }
        var profress = playerPosition
        if (abs(playerPosition - duration) < COMPLETE_QUARTILE_TOLERANCE) {
            profress = 1.0
        } else {
            profress = playerPosition / duration
        }
        // Null means no new position was crossed.
        val positions = positionTracker.playHeadChanged(profress) ?: return
        // The tracker has already advanced before this check, so positions crossed while the ad is
        // in the error state are consumed without being reported.
        val state = adStateList.getOrNull(currentAdIndex)
        if (state == PlaybackErrorEvent) {
            return
        }
        notifyPositionsReached(positions)
    }

    open fun checkVolume() {}

    override val ads: List<ModuleAd>
        get() = adsList.filter { it.adFormat == AdFormat.NORMAL }

    /**
     * Falls back to 5 when the SDK has no application context. Otherwise reads the music stream
     * volume from AudioManager.
     */
    fun getMasterVolume(): Int {
        val context = AdSdk.applicationContext
        if (context == null) {
            AdLogger.logCritical("Context required when getting master volume ! Have you initialized the SDK  ?")
            return 5 // some default?
        }
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Inside run the receiver is the BufferController, so the inner checkNow is its method. Its
     * non-null result, the continuous play time, is then passed to checkCurrentAdQuartiles.
     */
    internal fun checkNow() = continuousPlay?.run { checkNow()?.run { checkCurrentAdQuartiles(this) } }

    /**
     * Does the same work as one pass of ContinuousPlayRunnable but does not reschedule itself.
     */
    internal fun onRun() {
        checkNow()
        checkVolume()
    }

    /**
     * The flag stops a second call from posting the runnable twice. The first check runs one
     * period later, and the runnable reposts itself after that.
     */
    override fun startMonitoring() {
        if (isVerificationRunning.get()) return
        mainHandler.postDelayed(verificationRunnable, VERIFICATION_PERIOD)
        isVerificationRunning.set(true)
    }

    /**
     * Removing the pending post ends the loop, because the runnable only continues by reposting
     * itself.
     */
    override fun stopMonitoring() {
        if (!isVerificationRunning.get()) return
        mainHandler.removeCallbacks(verificationRunnable)
        isVerificationRunning.set(false)
    }

    abstract override var continuousPlay: BufferController?

    // check if ad should fire
    abstract fun isAdFiringEnabled(ad: Int) : Boolean

    abstract override val player: PlayerProxy?

    abstract override val palNonceHandler: PalNonceHandler?

    abstract override val macroContext: MacroContext?

    abstract override val adBaseManagerAdapter: AdTrackingUrls?

    abstract override var analyticsCustomData: AnalyticsCustomData?

    abstract override val analyticsLifecycle: AnalyticsLifecycle?

    fun notifyPositionsReached(filteredPositions: List<PositionEvent>) {
        // An out-of-range currentAdIndex, including -1, yields no ad, so nothing is sent.
        val ad = adsList.getOrNull(currentAdIndex)
        if (ad != null) {
            // notify and fire trackings for all filteredPositions
            for (position in filteredPositions) {
                notifyEvent(AdStateEvent(position, ad))
                // Each position is reported in the tracker's order, with the current duration and
                // the current ad's firing policy.
                impressionsAndTrackingsReporting.reportTrackings(this, ad, getCurrentAdDuration(), position, isAdFiringEnabled(currentAdIndex))
            }
        }
    }

    companion object {

        /**
         * Interval at which the runnable polls.
         */
        internal const val VERIFICATION_PERIOD = 300L // in ms

        /**
         * Distance from the end of the ad within which progress counts as complete.
         */
        internal const val COMPLETE_QUARTILE_TOLERANCE = 0.5 // in seconds
    }

    /**
     * left is the new volume. The volume-changed event goes out even with no current ad, but
     * trackings need one.
     */
    fun sendEventsForCurrentVolume(left: Float) {
        val ad = adsList.getOrNull(currentAdIndex)
        notifyModuleEvent(ModuleEventImpl(AdEventType.AdLifecycleEvent.VolumeChangedEvent,
                this, ad,
                mapOf(AdEvent.ExtraAdDataKeys.EVENT_VOLUME_KEY.rawValue to left)))

        if (ad != null) {
            val enabled = isAdFiringEnabled(currentAdIndex)
            val started = adStartedPlaying.getOrNull(currentAdIndex) ?: false
            val state = adStateList.getOrNull(currentAdIndex)
            // Trackings are reported only once the ad has started and its state counts as actively
            // playing. isMute still flips otherwise.
            val notifyEvent = started && state?.isActivePlaying() == true

            // Example: with isMute true, left 0.8 and systemVolume 7, the ad becomes unmuted. With
            // isMute false, left 0 or systemVolume 0 makes it muted. Repeated calls in the same
            // state change nothing.
            if (isMute == true && left > 0 && systemVolume > 0) {
                // unmuted
                isMute = false
                if (notifyEvent) {
                    impressionsAndTrackingsReporting.reportTrackings(this, ad, Tracking.EventType.UNMUTE, Tracking.MetricType.LINEAR_AD_METRIC, enabled)
                }
            } else if (isMute == false && (left == 0f || systemVolume == 0)) {
                // muted
                isMute = true
                if (notifyEvent) {
                    impressionsAndTrackingsReporting.reportTrackings(this, ad, Tracking.EventType.MUTE, Tracking.MetricType.LINEAR_AD_METRIC, enabled)
                }
            }
        }
    }
}
