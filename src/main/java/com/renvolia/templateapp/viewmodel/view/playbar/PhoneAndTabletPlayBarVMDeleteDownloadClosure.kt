/*
 * Holds a download request and deletes it through DownloadManager when called, so the deletion can
 * be passed around as a plain callback.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import download.DownloadRequest2 as DownloadRequest
import com.renvolia.framework.download.DownloadManager

internal class PhoneAndTabletPlayBarVMDeleteDownloadClosure constructor(private val downloadRequest: DownloadRequest) :
    () -> Unit {
    
    override fun invoke() {
        DownloadManager.deleteDownload(downloadRequest)
    }
    
}
