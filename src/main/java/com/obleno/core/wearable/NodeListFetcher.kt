/*
 * Fills holder with the connected Wearable nodes and blocks until the task finishes; an exception
 * stores null, so null means the query failed.
 */
package com.obleno.core.wearable

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlin.jvm.internal.Ref
import app.wearable.WearableClient

fun NodeListFetcher(
    holder: Ref.ObjectRef<List<Node>?>,
    owner: WearableClient
) {
    try {
        // Blocking call to get connected nodes
        holder.element = Tasks.await(Wearable.getNodeClient(owner.context).connectedNodes)
    } catch (e: Exception) {
        holder.element = null
    }
}
