/*
 * Request to add metadata for a download, with an optional bitmap; MetadataUpdateTask writes a
 * thumbnail first when an image is available, then adds the metadata.
 */
package com.renvolia.framework.download.metadata

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import com.renvolia.framework.download.DownloadConfig
import download.DownloadRequest2

internal class DrawableMetadataRequest(
        override val context: Context,
        override val downloadManagerConfig: DownloadConfig,
        override val downloadRequest: DownloadRequest2,
        val drawableForContent: BitmapDrawable? = null
) : MetadataRequest(context, downloadManagerConfig, downloadRequest)
