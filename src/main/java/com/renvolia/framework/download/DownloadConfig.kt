/*
 * Bundles download-manager settings (storage type, parallel or other execution, foreground
 * notification flag) with optional collaborators for lifecycle, download provision, image requests
 * and URL rewriting.
 */
package com.renvolia.framework.download

import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.ExecutionMethodType
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType
import app.lifecycle.AppLifecycleManager
import download.DownloadProvider
import download.DownloadUrlTransformer
import app.imagerequest.ImageRequestFactory

/**
 * Storage type and execution are fixed at construction, while the rest stay mutable; the three
 * collaborators have no defaults, so callers must pass them, even as null.
 */
class DownloadConfig(
    val storageType: StorageType = StorageType.PRIVATE,
    val execution: ExecutionMethodType = ExecutionMethodType.PARALLEL,
    var lifecycleManager: AppLifecycleManager?,
    var downloadProvider: DownloadProvider?,
    var imageRequestFactory: ImageRequestFactory?,
    var showNotificationInForeground: Boolean = false,
    var downloadURLTransformer: DownloadUrlTransformer? = null
): AIMDownloadManagerConfig() {
    companion object {
        /**
         * Uses the constructor's default values with every collaborator null; being a var,
         * reassigning it swaps the shared default for all later readers.
         */
        var defaultConfig = DownloadConfig(
                StorageType.PRIVATE,
                ExecutionMethodType.PARALLEL,
                null,
                null,
                null,
                false,
                null)
    }
}
