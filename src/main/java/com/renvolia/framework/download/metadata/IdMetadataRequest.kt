/*
 * Request that MetadataUpdateTask handles as a removal: it reads the current metadata, removes it,
 * and notifies only if removal succeeds.
 */
package com.renvolia.framework.download.metadata

import android.content.Context
import com.renvolia.framework.download.DownloadConfig
import download.DownloadRequest2

internal class IdMetadataRequest(
        override val context: Context,
        override val downloadManagerConfig: DownloadConfig,
        override val downloadRequest: DownloadRequest2,
        val id: String
) : MetadataRequest(context, downloadManagerConfig, downloadRequest)
