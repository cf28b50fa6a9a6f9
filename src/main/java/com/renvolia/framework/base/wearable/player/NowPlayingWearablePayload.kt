package com.renvolia.framework.base.wearable.player

/**
 * All fields are non-null; an absent value is sent as an empty string.
 */
class NowPlayingWearablePayload(

    /**
     * A title for the notification
     */
    val messageTitle: String,

    /**
     * The message text for the notification
     */
    val messageText: String,

    /**
     * The large image URL (if one is available)
     */
    val largeImageUrl: String,

    /**
     * The large error image URL (if any)
     */
    val largeImageErrorUrl: String

)
