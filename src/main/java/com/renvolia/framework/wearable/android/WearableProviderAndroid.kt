/*
 * Links the app to Wear OS nodes through the Play services wearable clients and keeps a singleton
 * registry of the nodes that advertise every capability listed in the app's resources. init stores
 * the context weakly, loads the local capabilities, registers the message listener and seeds the
 * remote capabilities. Later capability updates come in through onCapabilityChanged, which
 * re-evaluates each affected node and tells the listener the new compatible set. Each send first
 * checks that the API is available, then goes to one endpoint or to every connected node that is
 * also compatible. Each per-node outcome is reported to the listener.
 */
package com.renvolia.framework.wearable.android

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.renvolia.framework.base.wearable.MessageEndpoint
import com.renvolia.framework.base.wearable.ProviderMessageBase
import com.renvolia.framework.base.wearable.WearableListener
import com.renvolia.framework.base.wearable.WearableProvider
import device.isWearDevice
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging3.Logger

public object WearableProviderAndroid : WearableProvider<WearableDefaultConfig>() {

    private var listener: WearableListener? = null
    /**
     * Holds the capability names last reported for each remote node. compatibleNodes is a
     * concurrent map because IO coroutines read it, while this map changes only in capability
     * callbacks.
     */
    private val nodeCapabilities: MutableMap<Node, MutableList<String>> = mutableMapOf()

    /**
     * Holds the local capabilities from resources. It stays empty until init runs, and while it is
     * empty no node can be compatible.
     */
    private var capabilityNames: Array<String> = emptyArray()
    private val compatibleNodes: MutableMap<String, Node> = ConcurrentHashMap()
    /**
     * Held weakly so the singleton does not keep the context alive. Sends do nothing while this is
     * unset or has been cleared.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Kept as a single instance so the same object is registered with the message client.
     */
    private val messageListener = MessageClient.OnMessageReceivedListener {
        onMessageReceived(it)
    }

    override var config: WearableDefaultConfig = WearableDefaultConfig.defaultConfig

    private fun onMessageReceived(messageEvent: MessageEvent) {
        val messageData = String(messageEvent.data)
        Logger.i(this, "OnMessage received, message : ${messageEvent.path} : data : $messageData")

        // Only messages on the shared path reach the listener, wrapped with the sender's node id
        // as the endpoint. Messages on any other path are only logged.
        if (messageEvent.path == "/WEARABLE_MESSAGE_PATH") {
            val message = WearableMessageAndroid(messageData)
            listener?.onReceive(message, MessageEndpoint(messageEvent.sourceNodeId, WearableProviderAndroid, HashMap<String, Serializable>()))
        }

    }

    override fun setListener(listener: WearableListener) {
        this.listener = listener
    }

    /**
     * Applies the current node set for one capability. Nodes missing from the set lose the
     * capability, nodes in the set gain it once, and each affected node is re-evaluated. Example:
     * if N1 and N2 both had [a, b] and a is now reported only on N1, N2 is left with [b] and N1
     * keeps [a, b].
     */
    public fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        val nodes = capabilityInfo.nodes.toList()
        val name = capabilityInfo.name

        for (current in nodeCapabilities.entries) {
            // An empty node set strips this capability from every known node.
            if (nodes.isEmpty() || !nodes.containsNodeId(current.key.id)) {
                current.value.remove(name)
                // Only nodes that are compatible now are re-checked, because losing a capability
                // can remove compatibility but never grant it.
                compatibleNodes[current.key.id]?.let { updateNodeCompatibility(it, current.value) }
            }
        }

        for (node in nodes) {
            // Reuses the node's existing list when there is one, so repeated reports of the same
            // capability add no duplicates.
            val capabilities = nodeCapabilities[node] ?: mutableListOf()
            if (!capabilities.contains(name)) capabilities.add(name)
            nodeCapabilities[node] = capabilities
            updateNodeCompatibility(node, nodeCapabilities[node] ?: emptyList())
        }
    }

    private fun onCapabilitiesResult(context: Context, task: Task<MutableMap<String, CapabilityInfo>>) {
        // On failure nothing is recorded, so compatibility then depends only on later capability
        // change callbacks.
        if (task.isSuccessful) {
            logCapabilities(context, task.result.entries)
        } else {
            task.exception?.let { Logger.w(this, it, "Could not obtain watch capabilities") } ?: Logger.w(this, "Could not obtain watch capabilities")
        }
    }

    private fun logCapabilities(context: Context, entries: Set<MutableMap.MutableEntry<String, CapabilityInfo>>) {

        // All capability entries are applied before the summary is logged, so the log shows the
        // merged state.
        entries.forEach { onCapabilityChanged(it.value) }

        Logger.d(this, "${if (context.isWearDevice()) "Phone" else "Wearable"} capabilities :\n${nodeCapabilities.entries.joinToString(separator = "\n") { "${it.key.displayName}: ${it.value.joinToString()}" }} ")

    }

    private fun onConnectedNodesResult(task: Task<List<Node>>) {
        if (task.isSuccessful) {
            Logger.d(this, "Connected nodes :\n${task.result.joinToString("\n")}")
        } else {
            task.exception?.let { Logger.w(this, it, "Could not obtain connected nodes") } ?: Logger.w(this, "Could not obtain connected nodes")
        }
    }

    /**
     * Each per-node send reports on its own, so a broadcast to three nodes can produce three
     * onSent or onError calls.
     */
    private fun onSendSuccess(message: ProviderMessageBase, result: Int?) {
        Logger.d(this, "Send message onSuccess, message : $message : result $result")
        listener?.onSent(message)
    }

    private fun onSendFailure(message: ProviderMessageBase, ex: Exception) {
        Logger.w(this, ex, "Send message onFailure, message : $message")
        listener?.onError(message)
    }

    /**
     * Example: local capabilities [a, b] and remote [a, b, c] match; remote [a] does not. With no
     * local capabilities or an empty remote list the node is removed, notifying the listener if it
     * was compatible.
     */
    private fun updateNodeCompatibility(node: Node, remoteCompatibilities: List<String>) {

        // The listener is notified of a removal only when the node was actually in the compatible
        // map.
        if (capabilityNames.isEmpty() || remoteCompatibilities.isEmpty()) {
            compatibleNodes.remove(node.id)?.let { listener?.onConnectedNodesChanged(this, compatibleNodes.values.toWearableNodes()) }
            return
        }

        val compatible = capabilityNames.all { remoteCompatibilities.contains(it) }

        // A compatible node that is not nearby counts as incompatible and is dropped. Re-adding a
        // node that is already compatible still notifies the listener.
        if (compatible && node.isNearby) {
            Logger.d(this, "Compatible node found $node")
            compatibleNodes[node.id] = node
            listener?.onConnectedNodesChanged(this, compatibleNodes.values.toWearableNodes())
        } else compatibleNodes.remove(node.id)?.let {
            Logger.d(this, "No longer compatible $it")
            listener?.onConnectedNodesChanged(this, compatibleNodes.values.toWearableNodes())
        }

    }

    private fun getAppContext(): Context? = contextRef?.get()

    /**
     * Runs asynchronously: the callback fires from the availability task listener, with true on
     * success, or false after the failure is logged.
     */
    private fun checkMessageApiAvailable(context: Context, callback: (Boolean) -> Unit) {
        GoogleApiAvailability.getInstance().checkApiAvailability(Wearable.getMessageClient(context))
                .addOnSuccessListener { callback(true) }
                .addOnFailureListener { error ->
                    Logger.w(this, error, "Wearable API not available")
                    callback(false)
                }
    }

    private fun List<Node>.containsNodeId(id: String): Boolean = any { it.id == id }

    /**
     * The single-node path does not check that the target is in compatibleNodes.
     */
    private fun sendMessageToNodeIfAvailable(message: ProviderMessageBase, context: Context, to: MessageEndpoint, available: Boolean) {
        if (available) {
           // Each send is launched in a new IO scope, so the caller's thread is not held while the
           // message client is called.
           CoroutineScope(Dispatchers.IO).launch { sendMessageToNode(context, message, to.id) }
        } else listener?.onError(message)
    }

    private fun sendMessageToAllNodes(message: ProviderMessageBase, context: Context, available: Boolean) {

        if (available) {
            CoroutineScope(Dispatchers.IO).launch {
                // If the node lookup fails, the listener gets one onError and no node is tried. If
                // no connected node is compatible, nothing is sent and the listener gets no call.
                val nodeIds = try { getCompatibleConnectedNodeIds(context) } catch (e: Exception) { onSendFailure(message, e); return@launch }
                nodeIds.forEach { nodeId -> sendMessageToNode(context, message, nodeId) }
            }
        } else {
            listener?.onError(message)
        }

    }

    /**
     * Must run before any send, because until then contextRef is null and sendMessage does
     * nothing. Both client queries are asynchronous, and their results arrive through the
     * completion listeners.
     */
    public fun init(context: Context) {
        Logger.d(this, "init")
        contextRef = WeakReference(context)
        val resources = context.resources
        // The app must define this string array resource, because init reads its local
        // capabilities from it.
        capabilityNames = resources.getStringArray(R.array.android_wear_capabilities)
        Logger.d(this, "My capabilities :\n${capabilityNames.joinToString()}")
        Wearable.getMessageClient(context).addListener(messageListener)
        // FILTER_REACHABLE limits the seeded capabilities to nodes that are reachable at this
        // moment.
        Wearable.getCapabilityClient(context)
                .getAllCapabilities(CapabilityClient.FILTER_REACHABLE)
                .addOnCompleteListener { onCapabilitiesResult(context, it) }
        // Connected nodes are only logged here, because compatibility is driven by capability
        // reports.
        Wearable.getNodeClient(context).connectedNodes.addOnCompleteListener { onConnectedNodesResult(it) }
    }

    /**
     * Broadcasts to every connected compatible node once availability is confirmed. It does
     * nothing without a context.
     */
    override fun sendMessage(message: ProviderMessageBase) {
        getAppContext()?.let { context -> checkMessageApiAvailable(context) { available -> sendMessageToAllNodes(message, context, available) } }
    }

    override fun sendMessage(message: ProviderMessageBase, to: MessageEndpoint) {

        getAppContext()?.let { context ->
            checkMessageApiAvailable(context) { available ->

                sendMessageToNodeIfAvailable(message, context, to, available)
            }
        }

    }

    /**
     * Sends the message data as bytes on the same path that onMessageReceived filters on. The Int
     * result of the send task is passed on to onSendSuccess.
     */
    private fun sendMessageToNode(context: Context, message: ProviderMessageBase, nodeId: String) {
        Wearable.getMessageClient(context).sendMessage(nodeId, "/WEARABLE_MESSAGE_PATH", message.getData().toByteArray())
                .addOnSuccessListener { onSendSuccess(message, it) }
                .addOnFailureListener { onSendFailure(message, it) }
    }

    // Blocks until the connected nodes are known, so it is only called from a background coroutine
    private fun getCompatibleConnectedNodeIds(context: Context): Collection<String> {
        // Throws if the task fails; the caller reports it to the listener as a send error.
        val connectedNodeIds = Tasks.await(Wearable.getNodeClient(context).connectedNodes).map { it.id }
        // Keeps the connected ids that are also compatible, in connected order. Example: connected
        // [n1, n2, n3] with compatible {n2, n9} gives [n2].
        return mutableListOf<String>().apply { connectedNodeIds.forEach { if (compatibleNodes.containsKey(it)) add(it) } }
    }

}
