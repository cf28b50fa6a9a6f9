package ad.companion

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import z0.AdBaseManagerForModules
import ad.companion2.AdCompanionOptions as AdOptions
import talrolin.CompanionAdSource
import vallano.CompanionAdHandler
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
CompanionManager manages interaction between Companion Models and the general Module
System.
 */
class CompanionManager(@get:VisibleForTesting val mainHandler: Handler = Handler(Looper.getMainLooper())) {
    /** @suppress */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var hasSentCreateViewEvent = true
        private set
        /** @suppress */
        get

    internal var adBaseManagerForModules: AdBaseManagerForModules? = null
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        private set
        /** @suppress */
        get

    internal val currentAd: CompanionAdSource?
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        get() = _currentAd

    private var _currentAd: CompanionAdSource? = null
    private var nextAdHasCompanion = false
    private var outOfContextTimerActive = false
    /** @suppress */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var options: AdOptions = AdOptions()
        /** @suppress */
        get
        /** @suppress */
        set

    /** @suppress */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val isTimerScheduled = AtomicBoolean(false)

    /** @suppress */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val isTimerRunning = AtomicBoolean(false)

    /** @suppress */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val companionModelList = mutableListOf<WeakReference<CompanionAdHandler>>()

    /** @suppress */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val timerRunnable: Runnable = TimerRunnable(this)

    private val outOfContextRunnable = Runnable {
        resetState()
    }

    /** @suppress */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun createEventHasBeenSent() {
        // Also set by resetState and cleanup; updateDisplayedAd clears it for each new valid
        // companion.
        hasSentCreateViewEvent = true
    }

    fun errorOnAfrRequest(error: Error) {
        for(model in companionModelList) {
            model.get()?.errorOnAfrRequest(error)
        }
    }

    /** @suppress */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun hasValidListeners() = !(!companionModelList.isNotEmpty() || companionModelList.firstOrNull { it.get() != null } == null)

    /**
    Adds a Companion Model instance to the Manager's internal companionModelList
    @param [companionModel] Instance of a Companion Model to add to the Manager
    @suppress
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun registerCompanionModel(companionModel: CompanionAdHandler) {
        // Dead weak references are pruned first so they neither block re-registration nor grow the
        // list.
        companionModelList.removeIf { it.get() == null }

        companionModelList.firstOrNull { it.get() == companionModel }?.let {
            return
        }
        companionModelList.add(WeakReference(companionModel))

        // A scheduled but idle timer is kicked immediately so the new handler receives content
        // without waiting a full interval.
        if (isTimerScheduled.get() && !isTimerRunning.get()) {
            mainHandler.post(timerRunnable)
        }
    }

    /**
    Cancels the execution of [outOfContextRunnable]
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun removeOutOfContextTimer() {
        mainHandler.removeCallbacks(outOfContextRunnable)
        outOfContextTimerActive = false
    }

    /**
    Starts a timer that specifies for how long a companion resource can remain without an ad in context.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun startOutOfContextTimerIfNecessary() {
        if (_currentAd?.companionResource == null || _currentAd?.companionResourceType == null) {
            stopTimerHandler()
            return
        }
        if (outOfContextTimerActive) {
            return
        }
        // A negative or Double.MAX_VALUE extraExposureTime means no expiry and maps to
        // Long.MAX_VALUE; otherwise seconds become milliseconds, e.g. 1.5 gives 1500.
        var timeInterval = if (options.extraExposureTime < 0 || options.extraExposureTime == Double.MAX_VALUE) {
            Long.MAX_VALUE
        } else {
            (options.extraExposureTime * 1000).toLong()
        }
        // A sentinel of Long.MAX_VALUE passes through both clamps unchanged, so the check below
        // still detects the unlimited case.
        timeInterval = if (!nextAdHasCompanion) {
            // clamp to a non-negative delay
            timeInterval.takeIf { it > 0 } ?: 0
        } else {
            // enforce a minimum delay of 2 seconds
            timeInterval.takeIf { it > 2000 } ?: 2000
        }
        // With no expiry nothing is posted and the refresh timer stops, yet the flag below is
        // still set so later calls return early.
        if (timeInterval != Long.MAX_VALUE) {
            mainHandler.postDelayed(outOfContextRunnable, timeInterval)
        } else {
            stopTimerHandler()
        }
        outOfContextTimerActive = true
    }

    /**
    Starts the timer Handler execution.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun startTimerHandler() {
        // The flag keeps repeated calls from stacking several delayed posts of timerRunnable on
        // the handler.
        if (!isTimerScheduled.get()) {
            mainHandler.postDelayed(timerRunnable, TIMER_INTERVAL_MS)
            isTimerScheduled.set(true)
        }
    }

    /**
    Stops the timer Handler and Runnable execution.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun stopTimerHandler() {
        mainHandler.removeCallbacks(timerRunnable)
        isTimerScheduled.set(false)
        isTimerRunning.set(false)
    }
    /**
    Unregister method is responsible for removing a Companion Model instance to the Manager's internal companionModelList
    @param [companionModel] Instance of a Companion Model to remove from the Manager
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun unregisterCompanionModel(companionModel: CompanionAdHandler) {
        companionModelList.removeIf { it.get() == null }

        val iterator = companionModelList.iterator()
        // Removing through the iterator avoids a ConcurrentModificationException; break stops
        // after the first match since registration forbids duplicates.
        for (model in iterator) {
            if (model.get() == companionModel) {
                iterator.remove()
                if (isTimerScheduled.get() && !isTimerRunning.get()) {
                    mainHandler.post(timerRunnable)
                }
                break
            }
        }
    }

    internal fun updateDisplayedAd(adBaseManagerForModules: AdBaseManagerForModules?, ad: CompanionAdSource?) {
        nextAdHasCompanion = false

        adBaseManagerForModules?.ads?.let {
            // If the ad is not in the list, indexOfFirst gives -1 and nextIndex 0, so the first ad
            // decides nextAdHasCompanion.
            val index = it.indexOfFirst { it.id == ad?.id }
            val nextIndex = index + 1
            if (nextIndex < it.size) {
                nextAdHasCompanion = it[nextIndex].hasCompanion
            }
        }

        val isCompanionValid = ad?.companionResource != null && ad.companionResourceType != null

        // While the out-of-context timer runs, an ad without a usable companion keeps the previous
        // companion on screen until the timer fires.
        if (outOfContextTimerActive && !isCompanionValid) {
            return
        } else {
            removeOutOfContextTimer()
        }

        if (isCompanionValid) {
            hasSentCreateViewEvent = false
            this.adBaseManagerForModules = adBaseManagerForModules
            setCurrentAd(ad)
            startTimerHandler()
        }
    }

    /**
    Private reset method. Called when the Manager has to stop refreshing the Companion
    Model assets. (e.g Playback has stopped)
     */
    private fun resetState() {
        hasSentCreateViewEvent = true
        // Clearing the module pointer before setCurrentAd(null) means handlers receive a null
        // manager along with the null ad.
        adBaseManagerForModules = null
        setCurrentAd(null)
        outOfContextTimerActive = false
        stopTimerHandler()
    }

    /**
    Sets the current ad and forwards it to all registered Companion Models.
     */
    private fun setCurrentAd(ad: CompanionAdSource?) {
        _currentAd = ad

        for (model in companionModelList) {
            model.get()?.setContent(_currentAd, adBaseManagerForModules)
        }
    }

    /**
     * Removes timer handler, current ad, module pointer and all companion models,
     * and resets the options.
     */
    fun cleanup() {
        // Runnables are removed first so a pending reset cannot run against the cleared state.
        mainHandler.removeCallbacks(outOfContextRunnable)
        companionModelList.clear()
        hasSentCreateViewEvent = true
        adBaseManagerForModules = null
        setCurrentAd(null)
        options = AdOptions()
        stopTimerHandler()
    }

    internal companion object {
        const val TIMER_INTERVAL_MS: Long = 500
    }
}
