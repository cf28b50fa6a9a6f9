package com.obleno.interactivead.internal.model

/**
 * Params of the download-image (coupon) action: the image to download.
 */
data class DownloadImageParams(val imageUrl: String?)
