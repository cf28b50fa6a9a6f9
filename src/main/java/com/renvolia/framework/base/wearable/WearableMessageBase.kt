package com.renvolia.framework.base.wearable

/**
 * A message for the wearable app: its [MessageId] number and its data.
 */
interface WearableMessageBase {
    val messageId: Int
    val data: String
}
