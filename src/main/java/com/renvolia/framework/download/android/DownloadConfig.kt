/*
 * Holds the download options, currently only whether a system notification is shown, plus a shared
 * default with notifications off.
 */
package com.renvolia.framework.download.android

import download.DownloadProviderConfig

class DownloadConfig  constructor (val showNotification: Boolean = false) : DownloadProviderConfig() {

    companion object {
        var defaultConfig : DownloadConfig = DownloadConfig()
    }
}
