/*
 * Wraps wearable node discovery and message sending, running each on the IO dispatcher so suspend
 * callers don't block their own thread.
 */
package app.wearable

import android.content.Context
import com.google.android.gms.wearable.Node
import com.obleno.core.wearable.MessageSender
import com.obleno.core.wearable.NodeListFetcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WearableClient(appContext: Context) {

    @JvmField
    val context: Context = appContext

    suspend fun getConnectedWearables() : List<Node>? {
        var _foundNodes: List<Node>? = null
        withContext(Dispatchers.IO) {
            // The result is read back from this holder after NodeListFetcher runs; if the holder
            // is never set, null is returned.
            val holder = Ref.ObjectRef<List<Node>?>()
            NodeListFetcher(holder, this@WearableClient)
            _foundNodes = holder.element
        }
        return _foundNodes
    }

    @JvmOverloads
    suspend fun sendMessage(path: String, nodeId: String? = null, message: ParcelableModel? = null) {
        withContext(Dispatchers.IO) {
            MessageSender(this@WearableClient, message, nodeId, path)
        }
    }
}
