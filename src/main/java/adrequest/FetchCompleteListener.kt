/*
 * Handles completion of a Task<Void>. On success it runs a TapTapCapabilityRequest for the node
 * inside runBlocking and does not touch the continuation. On failure it unregisters the message
 * listener and resumes the continuation with null, so the suspended caller gets no true or false
 * answer.
 */
package adrequest

import android.content.Context
import com.obleno.core.requests.TapTapCapabilityRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.MessageClient
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking

class FetchCompleteListener(
    private val client: MessageClient,
    private val listener: MessageClient.OnMessageReceivedListener,
    private val continuation: CancellableContinuation<Boolean?>,
    private val context: Context,
    private val fetchParams: Node
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // runBlocking holds the thread that delivers this callback until the request
            // construction inside the block finishes.
            runBlocking {
                TapTapCapabilityRequest(context, fetchParams)
            }
        } else {
            // If the fetch was not successful, remove the listener and resume with null
            client.removeListener(listener)
            continuation.resume(null)
        }
    }
}
