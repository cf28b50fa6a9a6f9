package com.ad.core.podcast

import download.DownloadInfo

/** Progress, completion and errors of the podcast downloads of a PodcastPlayer. */
interface DownloadListener {
    fun didReceive(adPodcastManager: PodcastPlayer, error: Error, downloadInfo: DownloadInfo)
    fun didDownload(adPodcastManager: PodcastPlayer, bytesDownloaded: Long, totalBytes: Long, downloadInfo: DownloadInfo)
    fun didFinishDownload(adPodcastManager: PodcastPlayer, downloadInfo: DownloadInfo)
}
