package com.obleno.interactivead.internal.model

/**
 * Params of the download-pass action: the pass file and its MIME type, and an image to download
 * instead when no app opens the pass.
 */
data class DownloadPassParams(
    val passFileUrl: String? = null,
    val passMimeType: String? = null,
    val fallbackImageUrl: String? = null
)
