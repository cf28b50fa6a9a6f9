/*
 * Abstract base for metadata requests, holding context, config and download; MetadataUpdateTask
 * chooses what to do by subtype.
 */
package com.renvolia.framework.download.metadata

import android.content.Context
import com.renvolia.framework.download.DownloadConfig
import download.DownloadRequest2

internal abstract class MetadataRequest(
        open val context: Context,
        open val downloadManagerConfig: DownloadConfig,
        open val downloadRequest: DownloadRequest2
)
