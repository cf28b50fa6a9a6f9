package ads4

import com.ad.core.adBaseManager.AdEvent

/**
 * Every argument is nullable, so implementations must cope with a missing manager, event or error.
 * Failures come through the second callback.
 */
interface AdEventListener {
    /**
     * Called when an event is received.
     * @param adBaseManager the [AdBaseManager] implementation being used.
     * @param event the [AdEvent] containing the event information.
     */
    fun onEventReceived(adBaseManager: AdBaseManager, event: AdEvent)

    /**
     * Called when an error event is received.
     * @param adBaseManager the [AdBaseManager] implementation being used.
     * @param event the [AdEvent] containing the event information.
     * @param error the `Error` containing the error information.
     */
    fun onEventErrorReceived(adBaseManager: AdBaseManager, event: AdEvent, error: Error)
}
