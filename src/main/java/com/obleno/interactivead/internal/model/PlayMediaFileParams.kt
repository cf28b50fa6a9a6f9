package com.obleno.interactivead.internal.model

/**
 * Params of the play-media-file action: the media to play as an ad extension, its duration in
 * milliseconds, and the interactive parameters of that extension.
 */
data class PlayMediaFileParams(
    val mediaFile: String? = null,
    val mediaFileDuration: Long = 0,
    val interactiveInfo: String? = null
)
