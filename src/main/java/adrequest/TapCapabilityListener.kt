/*
 * Waits for one reply message and resumes a suspended coroutine with true or false for the two
 * known paths, or null for any other path.
 */
package adrequest

import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class TapCapabilityListener(
    private val client: MessageClient,
    private val continuation: CancellableContinuation<Boolean?>
) : MessageClient.OnMessageReceivedListener {
    override fun onMessageReceived(messageEvent: MessageEvent) {
        // Removing itself first makes the listener one-shot, because a CancellableContinuation may
        // be resumed only once.
        client.removeListener(this) // Remove the listener immediately
        // Handle the message
        when (messageEvent.path) {
            "/watch-tap-tap_capability_true" -> continuation.resume(true)
            "/watch-tap-tap_capability_false" -> continuation.resume(false)
            else -> continuation.resume(null)
        }
    }
}
