/*
 * Names one wearable node and keeps a mutable string map of metadata.
 */
package com.renvolia.framework.base.wearable

import java.util.HashMap

class WearableNode(val name: String) {
    val metadata = HashMap<String, String>()
    /**
     * A value put under an existing key replaces the old value.
     */
    fun putMetadata(key: String, value: String) { metadata[key] = value}
    fun removeMetadata(key: String) { metadata.remove(key)}
}
