package com.renvolia.framework.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.download.android.DownloadProviderAndroid
import com.renvolia.framework.download.metadata.MetadataHelper
import download.BaseDownloadManager
import download.DownloadEventListener
import download.DownloadRequest2
import download.DownloadableContent
import java.io.File
import java.lang.ref.WeakReference
import rk.PlaybackService

/**
 * The app's download manager: requests are handed to [DownloadService], which runs them through
 * [DownloadHelper] on the configured provider (Android's DownloadManager by default); metadata of
 * finished downloads is kept by [MetadataHelper].
 */
object DownloadManager : BaseDownloadManager<DownloadConfig>(), DownloadEventListener {

    override var config: DownloadConfig = DownloadConfig.defaultConfig

    private var context: Context? = null
    private var service: WeakReference<android.app.Service>? = null
    private val metadataHelper = MetadataHelper()
    private val helper = DownloadHelper(this, metadataHelper)
    private val listeners = mutableListOf<DownloadEventListener>()
    private val queuedRequests = mutableListOf<DownloadRequest2>()

    fun init(context: Context) {
        this.context = context
        if (config.downloadProvider == null) {
            DownloadProviderAndroid.init(context)
            config.downloadProvider = DownloadProviderAndroid(com.renvolia.framework.download.android.DownloadConfig.defaultConfig)
        }
        helper.setConfig(config)
        metadataHelper.init(context, config, helper)
    }

    /** Called by the download service once it runs: queued requests are started on it. */
    fun onServiceStarted(service: android.app.Service) {
        this.service = WeakReference(service)
        helper.onServiceBound(service, System.currentTimeMillis())
        if (service is DownloadService) helper.pushServiceToForeground(service, config)
        val requests = queuedRequests.toList()
        queuedRequests.clear()
        requests.forEach { helper.download(service, it) }
    }

    override fun startDownload(request: DownloadRequest2, activity: Activity?) {
        if (context == null) activity?.let { init(it.applicationContext) }
        helper.assignIdForRequest(request)
        val running = service?.get()
        if (running != null) helper.download(running, request) else {
            queuedRequests.add(request)
            startDownload()
        }
    }

    override fun startDownload() {
        context?.let { it.startService(Intent(it, DownloadService::class.java)) }
    }

    override fun isRequested(content: DownloadableContent) =
        helper.isRequested(content) || queuedRequests.any { it.content == content }

    override fun cancel(request: DownloadRequest2) = helper.cancel(request)

    override fun cancel(requestId: Int) = helper.cancel(requestId)

    override fun cancelAll() = helper.cancelAll()

    override fun getProgress(content: DownloadableContent): Float? = helper.getProgress(content)

    override fun addDownloadListener(listener: DownloadEventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeDownloadListener(listener: DownloadEventListener) {
        listeners.remove(listener)
    }

    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        listeners.toList().forEach { it.downloadEventReceived(evt) }
    }

    /** Everything is processed: the provider and the service are released. */
    override fun clearDown() {
        helper.clearDown()
        config.downloadProvider?.clearDown()
        service?.get()?.let {
            it.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE)
            it.stopSelf()
        }
        service = null
    }

    override fun applyContentUriAndThumbnail(content: DownloadableContent) =
        metadataHelper.applyContentUriAndThumbnail(content)

    override fun deleteDownload(request: DownloadRequest2) {
        context?.let { ctx -> helper.deleteDownload(ctx, request) { _, evt -> evt?.let { downloadEventReceived(it) } } }
    }

    override fun getDiskSpaceUsedInBytes(content: DownloadableContent): Long =
        getMetadataFor(content)?.uriForContent?.let { Uri.parse(it).path }?.let { File(it).length() } ?: 0L

    override fun getTotalDiskSpaceUsedInBytes(): Long =
        getMetadata().values.sumOf { m -> m.uriForContent?.let { Uri.parse(it).path }?.let { File(it).length() } ?: 0L }

    override fun isContentDownloaded(content: DownloadableContent) = metadataHelper.contentExists(content)

    @Suppress("UNCHECKED_CAST")
    override fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) =
        metadataHelper.observeMetadata(observer as Observer<MutableMap<String, out AIMDownloadMetaDataType>>)

    @Suppress("UNCHECKED_CAST")
    override fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) =
        metadataHelper.stopObservingMetadata(observer as Observer<MutableMap<String, out AIMDownloadMetaDataType>>)

    override fun addToMetadata(contentList: List<DownloadableContent>) =
        contentList.forEach { applyContentUriAndThumbnail(it) }

    override fun getRequestForContent(content: DownloadableContent): DownloadRequest2 =
        helper.getRequestForContent(content) ?: queuedRequests.find { it.content == content } ?: DownloadRequest2(content = content)

    override fun getMetadataFor(content: DownloadableContent): AIMDownloadMetaDataType? = metadataHelper.getMetadataFor(content)

    override fun getMetadataIdFor(content: DownloadableContent): String? = metadataHelper.generateMetadataId(content)

    override fun getMetadata(): Map<String, AIMDownloadMetaDataType> = metadataHelper.getMetadata() ?: emptyMap()

    override fun metadataIdsMatch(serviceOne: PlaybackService?, serviceTwo: PlaybackService?): Boolean =
        serviceOne is DownloadableContent && serviceTwo is DownloadableContent &&
            getMetadataIdFor(serviceOne) == getMetadataIdFor(serviceTwo)
}
