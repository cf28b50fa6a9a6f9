/*
 * Holds the player's localized connection and playback error messages.
 */
package com.renvolia.framework.player

import android.content.Context

open class PlayerLanguageStrings {
    lateinit var connectionError: String
    lateinit var playbackError: String

    /**
     * Must run before either field or toString is read; a null context leaves both empty.
     */
    fun init(context: Context?) {
        connectionError = context?.getString(StringResources.connectivity_error) ?: ""
        playbackError = context?.getString(StringResources.playback_error) ?: ""
    }

    override fun toString(): String =
        "PlayerLanguageStrings(connectionError='$connectionError', playbackError='$playbackError')"
}
