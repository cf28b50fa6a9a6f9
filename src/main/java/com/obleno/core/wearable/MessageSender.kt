/*
 * Sends a marshalled payload over the Wearable message API, either to one requested node or to
 * every connected node. It blocks on each Play services task in turn, so it must not run on the
 * main thread.
 */
package com.obleno.core.wearable

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import parcel.ParcelMarshaller
import app.wearable.ParcelableModel
import app.wearable.WearableClient

suspend fun MessageSender(
    owner: WearableClient,
    payload: ParcelableModel?,
    deviceId: String?,
    messagePath: String
) {
    val connectedNodes: Task<List<Node>> = Wearable.getNodeClient(owner.context).connectedNodes
    val uniqueIds: MutableSet<String> = LinkedHashSet()

    // A null payload, or one the marshaller turns into null, is sent as an empty byte array.
    val permissionData = if (payload != null) {
        ParcelMarshaller.marshall(payload) ?: byteArrayOf()
    } else {
        byteArrayOf()
    }

    try {
        for (node in Tasks.await(connectedNodes)) {
            uniqueIds.add(node.id)
        }
        if (uniqueIds.isNotEmpty()) {
            // A null or unconnected deviceId falls back to a broadcast. For example, two connected
            // nodes and an unknown id give two sends.
            if (deviceId != null && uniqueIds.contains(deviceId)) {
                val sendTask = Wearable.getMessageClient(owner.context).sendMessage(
                    deviceId,
                    messagePath,
                    permissionData
                )
                Tasks.await(sendTask)
            } else {
                uniqueIds.forEach {
                    val sendTask = Wearable.getMessageClient(owner.context).sendMessage(
                        it, messagePath, permissionData
                    )
                    Tasks.await(sendTask)
                }
            }
        }
    } catch (e: Exception) {
        // Failures while querying nodes or sending are ignored.
    }
}
