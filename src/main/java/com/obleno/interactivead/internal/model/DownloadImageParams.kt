package com.obleno.interactivead.internal.model

/**
 * Params of the download-image (coupon) action: the image to download, and the title and description of its download.
 */
data class DownloadImageParams(
    val imageUrl: String?,
    val imageTitle: String? = null,
    val imageDescription: String? = null
)
