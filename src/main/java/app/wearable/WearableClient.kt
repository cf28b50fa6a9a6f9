package app.wearable

import android.content.Context
import kc.CapabilityNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WearableClient(appContext: Context) {

    @JvmField
    val context: Context = appContext

    suspend fun getConnectedWearables() : List<CapabilityNode>? {
        var _foundNodes: List<CapabilityNode>? = null
        // Node lookup runs on the IO dispatcher to keep blocking work off the caller's thread.
        withContext(Dispatchers.IO) {
            _foundNodes = object : NodeListFetcher(context) {}.nodes
        }
        // Null if the fetcher returned no node list.
        return _foundNodes
    }

    @JvmOverloads
    suspend fun sendMessage(path: String, nodeId: String? = null, message: ParcelableModel? = null) {
        withContext(Dispatchers.IO) {
            object: MessageSender(context, message, nodeId, path) {}.sendMessage()
        }
    }
}
