/*
 * Holds a download request and cancels it through DownloadManager when called, so the cancellation
 * can be passed around as a plain callback.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import download.DownloadRequest2 as DownloadRequest
import com.renvolia.framework.download.DownloadManager

internal class PhoneAndTabletPlayBarVMCancelDownloadClosure constructor(private val downloadRequest: DownloadRequest) :
    () -> Unit {

    override fun invoke() {
        DownloadManager.cancel(downloadRequest)
    }

}
